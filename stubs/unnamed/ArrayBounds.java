package unnamed;

/** Stand-in for Kotlin's copyOfRange bounds check. */
public final class ArrayBounds {
    private ArrayBounds() {}

    public static void checkCopyRange(int toIndex, int size) {
        if (toIndex > size) throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }
}
