package unnamed;

public final class ObserverRenderer extends BaseRenderer {
    public ObserverRenderer(RendererOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrame(long lastRenderedFrameTimeNs, long timeToRenderedFrameUs) {
        int newCount;
        // Counts consecutive callbacks that report the same frame time. lastFrameUs holds this
        // nanosecond value as passed in.
        if (lastRenderedFrameTimeNs == this.lastFrameUs) {
            newCount = this.repeatCount + 1;
        } else {
            int previousCount = this.repeatCount;
            // When the frame time changes after at least 3 repeats, a task is posted to the
            // owner's handler before the count resets.
            if (previousCount >= 3) {
                RendererOwner rendererOwner = this.owner;
                rendererOwner.handler.post(new DispatchTask2(this, 6));
            }
            newCount = 0;
        }
        this.repeatCount = newCount;
        this.lastFrameUs = lastRenderedFrameTimeNs;
    }

    @Override
    public final String getName() {
        return "ObserverRenderer";
    }

    public final RendererOwner owner;
    public long lastFrameUs = 0;
    public int repeatCount = 0;
}
