package unnamed;

/** Stand-in for CameraX's ProcessingNode image task (1: main image, 0: postview): closes the image. */
public final class CaptureCloseTask implements Runnable {
    public final ImageProcessingNode node;
    public final ProcessingInput input;
    public final int mode;

    public CaptureCloseTask(ImageProcessingNode node, ProcessingInput input, int mode) {
        this.node = node;
        this.input = input;
        this.mode = mode;
    }

    @Override
    public void run() {
        input.image.close();
    }
}
