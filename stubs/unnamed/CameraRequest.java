package unnamed;

/** Stand-in for CameraX camera-pipe's CameraRequest. */
public abstract class CameraRequest {
}
