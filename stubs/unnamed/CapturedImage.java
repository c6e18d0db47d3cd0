package unnamed;

/** Stand-in for CameraX's ImageProxy. */
public interface CapturedImage extends AutoCloseable {
    @Override
    void close();
}
