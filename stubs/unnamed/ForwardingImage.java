package unnamed;

import java.util.ArrayList;

/** Stand-in for CameraX's ForwardingImageProxy: closes the wrapped image, then tells its listeners. */
public abstract class ForwardingImage implements CapturedImage {
    public final CapturedImage image;
    private final ArrayList listeners = new ArrayList();

    public ForwardingImage(CapturedImage image) {
        this.image = image;
    }

    public synchronized void addOnCloseListener(ImageCloseListener listener) {
        listeners.add(listener);
    }

    @Override
    public void close() {
        image.close();
        ArrayList copy;
        synchronized (this) {
            copy = new ArrayList(listeners);
        }
        for (Object l : copy) {
            ((ImageCloseListener) l).onImageClose(this);
        }
    }
}
