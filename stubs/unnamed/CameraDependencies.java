package unnamed;

/** Stand-in for CameraX camera-pipe's camera dependencies. */
public class CameraDependencies {
}
