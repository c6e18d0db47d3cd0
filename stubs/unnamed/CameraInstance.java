package unnamed;

/** Stand-in for a CameraX camera instance. */
public class CameraInstance {
}
