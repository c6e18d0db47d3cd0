/*
 * Decides, for each processing input, whether to dispose of it or pass it on. If the input's
 * request was aborted, its image is closed at once; otherwise a CaptureCloseTask is scheduled on
 * the node's executor. The mode fixed at construction selects the branch, and the branches differ
 * only in the flag handed to the task and in logging.
 */
package unnamed;

public final class ImageCloseConsumer implements ValueConsumer {
    public final int mode;
    public final ImageProcessingNode processor;

    public ImageCloseConsumer(ImageProcessingNode processor, int mode) {
        this.mode = mode;
        this.processor = processor;
    }

    @Override
    public final void accept(Object value) {
        try {
            // Mode 0 passes flag 1 to the task; every other mode passes 0 and also logs when it
            // closes an aborted image.
            switch (this.mode) {
                case 0:
                    final ImageProcessingNode node = this.processor;
                    final ProcessingInput input = (ProcessingInput) value;
                    if (input.request.state.aborted) {
                        input.image.close();
                        return;
                    } else {
                        node.executor.execute(new CaptureCloseTask(node, input, 1));
                        return;
                    }
                default:
                    final ImageProcessingNode node2 = this.processor;
                    final ProcessingInput input2 = (ProcessingInput) value;
                    if (input2.request.state.aborted) {
                        CameraLog.debug("ProcessingNode", "The postview image is closed due to request aborted");
                        input2.image.close();
                        return;
                    } else {
                        node2.executor.execute(new CaptureCloseTask(node2, input2, 0));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked and unchecked throwables unchanged, and the outer throw
            // exists only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, including checked ones, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
