package unnamed;

import java.util.Iterator;

/** Stand-in for Guava's UnmodifiableListIterator. */
public interface ItemIterator extends Iterator<Object> {
}
