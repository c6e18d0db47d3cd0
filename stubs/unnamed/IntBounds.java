package unnamed;

/** Stand-in for Guava's Ints.saturatedCast. */
public final class IntBounds {
    public static int clamp(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
