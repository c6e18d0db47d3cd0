package unnamed;

/** Stand-in for CameraX camera-pipe's CameraPipe factory. */
public final class FactoryImpl {
    public static CameraPipe create(CameraPipeConfig config) {
        return new CameraPipe();
    }
}
