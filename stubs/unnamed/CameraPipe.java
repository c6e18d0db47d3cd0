package unnamed;

/** Stand-in for CameraX camera-pipe's CameraPipe. */
public class CameraPipe {
}
