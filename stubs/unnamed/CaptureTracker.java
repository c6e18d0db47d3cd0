package unnamed;

/** Stand-in for CameraX's capture request tracker. */
public class CaptureTracker {
    public CaptureCallback callback;
    public boolean aborted, started;
}
