package unnamed;

/** Stand-in for CameraX camera-pipe's request pruner. */
public class Pruner {
}
