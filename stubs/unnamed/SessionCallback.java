package unnamed;

/** Stand-in for CameraX camera-pipe's capture session state callback. */
public interface SessionCallback {
}
