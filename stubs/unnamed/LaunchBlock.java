package unnamed;

/** Stand-in for the coroutine body that runs a LaunchEffect. */
public final class LaunchBlock {
    public final LaunchEffect effect;
    public final Object completion;
    public final int mode;

    public LaunchBlock(LaunchEffect effect, Object completion, int mode) {
        this.effect = effect;
        this.completion = completion;
        this.mode = mode;
    }
}
