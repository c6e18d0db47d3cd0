package unnamed;

/** Stand-in for CameraX's ImageCaptureException. */
public class ImageException extends Exception {
}
