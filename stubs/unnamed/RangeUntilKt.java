package unnamed;

/** Stand-in for Kotlin's until: the ints from start up to end, end excluded. */
public final class RangeUntilKt {
    private RangeUntilKt() {}

    public static IntProgression until(int start, int end) {
        return new IntProgression(start, end - 1, 1);
    }
}
