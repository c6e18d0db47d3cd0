package unnamed;

/** Stand-in for CameraX's take-picture callback. */
public interface CaptureCallback {
    void notifyStarted();

    void notifyUpdated();
}
