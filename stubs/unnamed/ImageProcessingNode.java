package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's ProcessingNode. */
public class ImageProcessingNode {
    public final Executor executor;

    public ImageProcessingNode(Executor executor) {
        this.executor = executor;
    }
}
