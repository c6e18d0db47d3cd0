package unnamed;

/**
 * Continuation frame for {@code CallOwner.call()}.
 * <p>
 * It keeps the values saved across a suspension point so that the call can be
 * resumed later.
 */
public final class ResumableCall extends ContinuationFrame {

    /** Text saved across the suspension point. */
    public String savedText;

    /** The owning instance whose call is resumed. */
    public final CallOwner owner;

    /** Result handed back on resume. */
    public Object result;

    /** State saved across the suspension point. */
    public FrameState savedState;

    /** Value saved across the suspension point. */
    public Object lastValue;

    /** State flags; the high bit is set on each resume. */
    public int resultState;

    /**
     * @param owner
     *              The owning instance.
     * @param completion
     *              The continuation to resume after this one completes.
     */
    public ResumableCall(CallOwner owner, ContinuationFrame completion) {
        // completion is the continuation that is resumed once this frame finishes.
        super(completion);
        this.owner = owner;
    }

    /**
     * Resume with the result of the underlying operation.
     *
     * @param result
     *               Result value.
     * @return The result of {@code call(null, this)}.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds the sign bit and leaves the lower bits of resultState unchanged. call()
        // receives this frame as its second argument and reads the flags and saved fields from it.
        this.resultState = this.resultState | Integer.MIN_VALUE;
        // Re-enter call() to continue past the suspension point.
        return this.owner.call(null, this);
    }
}
