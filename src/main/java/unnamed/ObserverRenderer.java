/*
 * Renderer that watches reported frame times and posts a task to the owner's handler when a frame
 * time that kept repeating finally changes.
 */
package unnamed;

public final class ObserverRenderer extends BaseRenderer {
    public ObserverRenderer(RendererOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFrame(long lastRenderedFrameTimeNs, long timeToRenderedFrameUs) {
        int newCount;
        // Counts consecutive callbacks that report the same frame time.
        if (lastRenderedFrameTimeNs == this.lastFrameTimeNs) {
            newCount = this.repeatCount + 1;
        } else {
            // A change after at least three repeats, meaning four or more callbacks with the same
            // time, posts DispatchTask2; for example, times 5,5,5,5,6 post once, on the callback
            // with 6.
            if (this.repeatCount >= 3) {
                this.owner.handler.post(new DispatchTask2(this, 6));
            }
            newCount = 0;
        }
        this.repeatCount = newCount;
        this.lastFrameTimeNs = lastRenderedFrameTimeNs;
    }

    @Override
    public final String getName() {
        return "ObserverRenderer";
    }

    public final RendererOwner owner;
    public long lastFrameTimeNs = 0;
    public int repeatCount = 0;
}
