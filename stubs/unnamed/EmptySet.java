package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** Stand-in for Kotlin's EmptySet singleton. */
public final class EmptySet extends AbstractSet {
    public static final EmptySet INSTANCE = new EmptySet();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
