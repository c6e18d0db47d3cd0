package unnamed;

/** Stand-in for Kotlin's ContinuationImpl: a suspend function's frame and its completion. */
public abstract class ContinuationFrame {
    public final ContinuationFrame completion;

    public ContinuationFrame(ContinuationFrame completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
