/*
 * Wraps an image reader so every call to it runs under one lock. The wrapper also counts the
 * images it has handed out and not yet closed. Each acquired image is wrapped and given a close
 * listener. closeIfIdle marks the reader as closing and closes it at once only when that count is
 * zero.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class SynchronizedImageReader implements ImageReaderSource {
    /**
     * Number of wrapped images handed out, raised on each acquire while the lock is held.
     */
    public int acquiredCount;
    public final ImageReaderSource delegate;
    public ImageCloseListener pendingCompleter;
    public final Surface surface;
    public final Object lock = new Object();
    public boolean closing = false;
    /**
     * One close listener shared by every wrapped image.
     */
    public final ImageCloseHandler onImageAvailable = new ImageCloseHandler(this, 1);

    public SynchronizedImageReader(ImageReaderSource imageReaderSource) {
        this.acquiredCount = 0;
        this.delegate = imageReaderSource;
        // The surface is read once here and kept, so close can release this same surface.
        this.surface = imageReaderSource.getSurface();
    }

    @Override
    public final CapturedImage acquireLatestImage() {
        ForwardingImage wrapped;
        synchronized (this.lock) {
            CapturedImage image = this.delegate.acquireLatestImage();
            if (image != null) {
                this.acquiredCount++;
                // The delegate's image is wrapped so its close can be seen through the listener
                // added next.
                wrapped = new WrappedImage(image);
                wrapped.addOnCloseListener(this.onImageAvailable);
            } else {
                // A null from the delegate is passed on, and the count does not change.
                wrapped = null;
            }
        }
        return wrapped;
    }

    @Override
    public final CapturedImage acquireNextImage() {
        ForwardingImage wrapped;
        synchronized (this.lock) {
            CapturedImage image = this.delegate.acquireNextImage();
            if (image != null) {
                this.acquiredCount++;
                wrapped = new WrappedImage(image);
                wrapped.addOnCloseListener(this.onImageAvailable);
            } else {
                wrapped = null;
            }
        }
        return wrapped;
    }

    @Override
    public final int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.delegate.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.delegate.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public final void flush() {
        synchronized (this.lock) {
            this.delegate.flush();
        }
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            Surface surface = this.surface;
            if (surface != null) {
                // The kept surface is released before the delegate is closed, both under the lock.
                surface.release();
            }
            this.delegate.close();
        }
    }

    @Override
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.delegate.getHeight();
        }
        return height;
    }

    @Override
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.delegate.getWidth();
        }
        return width;
    }

    @Override
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.delegate.getSurface();
        }
        return surface;
    }

    @Override
    public final void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        synchronized (this.lock) {
            // The caller's listener is wrapped in a relay built on this reader before the delegate
            // gets it.
            this.delegate.setOnImageAvailableListener(new CallbackRelay(8, this, listener), executor);
        }
    }

    // Marks the reader as closing and closes it right away when no image is still held.
    public final void closeIfIdle() {
        synchronized (this.lock) {
            this.closing = true;
            // Pending images are flushed before the count check, under the same lock the acquire
            // methods use.
            this.delegate.flush();
            if (this.acquiredCount == 0) {
                close();
            }
        }
    }
}
