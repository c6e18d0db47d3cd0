package unnamed;

/** Stand-in for a CameraX-like capture processor. */
public interface CaptureProcessor {
    void process(ProcessingResult result);
}
