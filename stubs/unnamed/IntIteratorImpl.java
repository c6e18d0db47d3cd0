package unnamed;

import java.util.Iterator;

/** Stand-in for Kotlin's IntIterator: an iterator of primitive ints. */
public abstract class IntIteratorImpl implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
