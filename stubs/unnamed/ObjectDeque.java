package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/** Stand-in for Kotlin's ArrayDeque: a list with its size as a field. */
public final class ObjectDeque extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public void addLast(Object item) {
        items.add(item);
        size = items.size();
    }

    /**
     * On an empty deque this throws IndexOutOfBoundsException, where Kotlin's throws
     * NoSuchElementException.
     */
    public Object removeFirst() {
        Object first = items.remove(0);
        size = items.size();
        return first;
    }

    @Override
    public void clear() {
        items.clear();
        size = 0;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return size;
    }
}
