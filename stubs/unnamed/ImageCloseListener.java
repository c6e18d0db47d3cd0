package unnamed;

/** Stand-in for CameraX's ForwardingImageProxy.OnImageCloseListener. */
public interface ImageCloseListener {
    void onImageClose(CapturedImage image);
}
