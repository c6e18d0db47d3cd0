/*
 * Continuation state for AsyncLoader.load: invokeSuspend stores the resumed result, sets the top
 * bit of label and calls load again with this continuation, passing 0L and null as the other
 * arguments.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public PendingValue pendingValue;
    public Object result;
    public int label;
    public final AsyncLoader owner;

    public SuspendContinuation(AsyncLoader loader, ContinuationBase continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0L, null, this);
    }
}
