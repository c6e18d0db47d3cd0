package unnamed;

/** Stand-in for CameraX camera-pipe's CameraFactoryAdapter. */
public class CameraFactoryAdapter {
    public final CameraFactoryBuilder builder;

    public CameraFactoryAdapter(CameraFactoryBuilder builder) {
        this.builder = builder;
    }
}
