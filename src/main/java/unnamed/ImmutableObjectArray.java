package unnamed;

/**
 * Indexed view over an object array. The array is stored as given, not copied.
 */
public final class ImmutableObjectArray extends AbstractIndexedIterator {
    public static final ImmutableObjectArray EMPTY;
    public final Object[] values;

    static {
        // Shared zero-length instance.
        EMPTY = new ImmutableObjectArray(new Object[0]);
    }

    public ImmutableObjectArray(final Object[] values) {
        super(values.length, 0);
        this.values = values;
    }

    @Override
    public final Object get(final int n) {
        // Indexes outside the array throw ArrayIndexOutOfBoundsException.
        return this.values[n];
    }
}
