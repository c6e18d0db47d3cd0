package unnamed;

/** Stand-in for Kotlin's range builders. */
public final class Ranges {
    /** from until to: from..to-1, empty when to <= from. */
    public static IndexRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? new IndexRange(0, -1) : new IndexRange(from, to - 1);
    }

    /** range step 2. */
    public static IntStepProgression stepByTwo(IndexRange range) {
        return new IntStepProgression(range.first, range.last, 2);
    }
}
