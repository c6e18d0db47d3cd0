package unnamed;

/** Stand-in for CameraX's snapshot callback. */
public interface SnapshotCallback {
    void onError(Exception error);
}
