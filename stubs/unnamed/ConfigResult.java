package unnamed;

/** Stand-in for CameraX camera-pipe's surface config result. */
public interface ConfigResult {
}
