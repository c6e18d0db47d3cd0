package unnamed;

/** Stand-in for CameraX camera-pipe's CameraDeviceWrapper. */
public interface CameraDeviceWrapper {
}
