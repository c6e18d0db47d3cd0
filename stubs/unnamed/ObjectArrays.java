package unnamed;

/** Stand-in for Guava's ObjectArrays null check. */
public final class ObjectArrays {
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) throw new NullPointerException("at index " + i);
        }
        return array;
    }
}
