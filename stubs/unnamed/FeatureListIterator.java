package unnamed;

import java.util.ListIterator;

/** Kotlin's list builder iterator: a plain list iterator. */
public final class FeatureListIterator implements ListIterator<Object> {
    private final ListIterator<Object> items;

    public FeatureListIterator(ListIterator<Object> items) {
        this.items = items;
    }

    public boolean hasNext() { return items.hasNext(); }
    public Object next() { return items.next(); }
    public boolean hasPrevious() { return items.hasPrevious(); }
    public Object previous() { return items.previous(); }
    public int nextIndex() { return items.nextIndex(); }
    public int previousIndex() { return items.previousIndex(); }
    public void remove() { items.remove(); }
    public void set(Object item) { items.set(item); }
    public void add(Object item) { items.add(item); }
}
