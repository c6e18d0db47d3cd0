package unnamed;

/** Stand-in for CameraX camera-pipe's VirtualCamera. */
public interface VirtualCamera {
}
