package unnamed;

/** Stand-in for a CameraX pipeline step taking a captured image. */
public final class BytesResult implements Runnable {
    public final AutoCloseable image;

    public BytesResult(int mode, ExecutorHolder holder, AutoCloseable image) {
        this.image = image;
    }

    @Override
    public void run() {
        try {
            image.close();
        } catch (Exception ignored) {
        }
    }
}
