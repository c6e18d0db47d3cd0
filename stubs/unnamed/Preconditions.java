package unnamed;

/** Stand-in for Guava's Preconditions: Checks plus the index checks. */
public final class Preconditions extends Checks {
    /**
     * A negative size is not rejected here, unlike Guava, which throws IllegalArgumentException.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) throw new IndexOutOfBoundsException(start + ".." + end + ", size " + size);
    }

    public static void checkArgument(boolean ok, String template, Object arg) {
        if (!ok) throw new IllegalArgumentException(String.format(template, arg));
    }
}
