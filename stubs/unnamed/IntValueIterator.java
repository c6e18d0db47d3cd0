package unnamed;

import java.util.Iterator;

/** Stand-in for Kotlin's IntIterator. */
public interface IntValueIterator extends Iterator<Integer> {
    int nextInt();

    @Override
    default Integer next() {
        return nextInt();
    }
}
