package unnamed;

import java.util.NoSuchElementException;

/** Stand-in for Kotlin's IntProgressionIterator. */
public final class RangeIterator extends IntIteratorImpl {
    public final int last;
    public final int step;
    public boolean hasNext;
    public int next;

    public RangeIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
