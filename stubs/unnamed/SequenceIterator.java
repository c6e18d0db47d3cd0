package unnamed;

import java.util.Iterator;

/** Stand-in for a Kotlin sequence's iterator. */
public final class SequenceIterator implements Iterator<Object> {
    private final Iterator<?> items;

    public SequenceIterator(Iterable<?> sequence) {
        this.items = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
