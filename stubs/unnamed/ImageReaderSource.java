package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's ImageReaderProxy. */
public interface ImageReaderSource {
    CapturedImage acquireLatestImage();

    CapturedImage acquireNextImage();

    int getImageFormat();

    int getMaxImages();

    void flush();

    void close();

    int getHeight();

    int getWidth();

    Surface getSurface();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);
}
