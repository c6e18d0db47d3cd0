package unnamed;

/** Stand-in for CameraX's InitializationException. */
public class SourceInitException extends Exception {
}
