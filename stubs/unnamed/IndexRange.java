package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Kotlin's IntRange first..last, walked by an IntProgressionIterator. */
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Walker(first, last);
    }

    static final class Walker extends IndexRangeIterator implements IntValueIterator {
        Walker(int first, int last) {
            super(first, last);
            hasMore = first <= last;
        }

        @Override
        public boolean hasNext() {
            return hasMore;
        }

        @Override
        public int nextInt() {
            if (!hasMore) throw new NoSuchElementException();
            currentIndex++;
            hasMore = currentIndex < toIndex;
            return (int) currentIndex;
        }

        @Override
        public long getStart() {
            return currentIndex;
        }

        @Override
        public long getEnd() {
            return currentIndex;
        }
    }
}
