package unnamed;

/** Stand-in for SafeCloseImageReaderProxy's close listener: counts the image back and closes a closing reader once idle. */
public final class ImageCloseHandler implements ImageCloseListener {
    public final SynchronizedImageReader reader;
    public final int mode;

    public ImageCloseHandler(SynchronizedImageReader reader, int mode) {
        this.reader = reader;
        this.mode = mode;
    }

    @Override
    public void onImageClose(CapturedImage image) {
        synchronized (reader.lock) {
            reader.acquiredCount--;
            if (reader.closing && reader.acquiredCount == 0) {
                reader.close();
            }
        }
    }
}
