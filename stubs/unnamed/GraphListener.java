package unnamed;

/** Stand-in for CameraX camera-pipe's GraphListener. */
public interface GraphListener {
}
