/*
 * Static helpers for long arrays: joining them in order and hashing one long value.
 */
package unnamed;

public abstract class LongArrays {
    public static long[] concat(long[]... arrays) {
        long length = 0;
        for (long[] array : arrays) {
            length += array.length;
        }
        int total = (int) length;
        // The long total guards against overflow: if the lengths add up to more than an int can
        // hold, the cast changes the value and the check fails.
        Checks.checkArgumentWithValue(length, "the total number of elements (%s) in the arrays must fit in an int", ((long) total) == length);
        long[] result = new long[total];
        int offset = 0;
        for (long[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32 bits by XOR, so both halves affect the int hash.
        return (int) (value ^ (value >>> 32));
    }
}
