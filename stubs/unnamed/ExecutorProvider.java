package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's CameraThreadConfig: holds the camera executor. */
public class ExecutorProvider {
    public Executor executor;
}
