package unnamed;

/** Stand-in for the Pigeon-generated long equality and hash helpers. */
public final class LongUtils {
    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static int hash(long value) {
        return Long.hashCode(value);
    }
}
