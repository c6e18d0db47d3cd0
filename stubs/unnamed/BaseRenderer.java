package unnamed;

/** Stand-in for the renderer base class of just_audio's frame observer. */
public abstract class BaseRenderer {
    public abstract void onFrame(long lastRenderedFrameTimeNs, long timeToRenderedFrameUs);

    public abstract String getName();
}
