package unnamed;

/** Stand-in for CameraX's CaptureConfig. */
public class CaptureConfig {
    public int templateType;
}
