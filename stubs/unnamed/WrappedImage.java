package unnamed;

/** Stand-in for CameraX's SingleCloseImageProxy. */
public final class WrappedImage extends ForwardingImage {
    public WrappedImage(CapturedImage image) {
        super(image);
    }
}
