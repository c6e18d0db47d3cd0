package unnamed;

/** Stand-in for CameraX camera-pipe's shared camera metadata cache. */
public class CameraSettings {
    public Object config;
    public Object options;
}
