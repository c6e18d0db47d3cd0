package unnamed;

import java.util.NoSuchElementException;

/** Stand-in for Media3's BaseMediaChunkIterator: walks indexes from..to. */
public abstract class IndexRangeIterator {
    public final long fromIndex;
    public final long toIndex;
    public long currentIndex;
    /** Kotlin's IntProgressionIterator flag, for the int ranges walked under this name. */
    public boolean hasMore;

    public IndexRangeIterator(long fromIndex, long toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.currentIndex = fromIndex - 1;
    }

    public final void checkInBounds() {
        if (currentIndex < fromIndex || currentIndex > toIndex) throw new NoSuchElementException();
    }

    public abstract long getStart();

    public abstract long getEnd();
}
