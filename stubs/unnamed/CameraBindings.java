package unnamed;

/** Stand-in for CameraX camera-pipe's camera backend config. */
public class CameraBindings {
    public final Object config;
    public final Object options;
    public final DurationNs timeout;

    public CameraBindings(Object config, Object options, DurationNs timeout) {
        this.config = config;
        this.options = options;
        this.timeout = timeout;
    }
}
