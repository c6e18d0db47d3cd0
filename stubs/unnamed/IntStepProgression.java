package unnamed;

/** Stand-in for Kotlin's IntProgression as `step` gives it: last is the last value reached. */
public final class IntStepProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntStepProgression(int first, int last, int step) {
        this.first = first;
        this.last = first <= last ? last - Math.floorMod(last - first, step) : last;
        this.step = step;
    }
}
