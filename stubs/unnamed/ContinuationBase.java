package unnamed;

/** Stand-in for Kotlin's ContinuationImpl under a second name; the same frame as ContinuationFrame. */
public abstract class ContinuationBase extends ContinuationFrame {
    public ContinuationBase(ContinuationBase completion) {
        super(completion);
    }
}
