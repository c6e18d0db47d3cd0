package unnamed;

/** Stand-in for Guava's AbstractIndexedListIterator: a size, a position and indexed get. */
public abstract class AbstractIndexedIterator {
    public final int size;
    public int position;

    public AbstractIndexedIterator(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);
}
