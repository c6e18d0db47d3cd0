package unnamed;

/** Stand-in for a CameraX-like processing result. */
public class ProcessingResult {
}
