package unnamed;

import java.util.ListIterator;

/** Stand-in for Guava's TransformedListIterator: the backing iterator's items, transformed. */
public final class MappedListIterator implements ListIterator {
    public final TransformedList owner;
    public final ListIterator backing;
    public final int kind;

    public MappedListIterator(TransformedList owner, ListIterator backing, int kind) {
        this.owner = owner;
        this.backing = backing;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        return owner.transformer.apply(backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        return owner.transformer.apply(backing.previous());
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
