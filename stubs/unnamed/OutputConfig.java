package unnamed;

/** Stand-in for CameraX camera-pipe's CameraStream output config. */
public class OutputConfig {
    public int format;
}
