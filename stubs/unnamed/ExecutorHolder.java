package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's image pipeline: the executor its steps run on. */
public class ExecutorHolder {
    public Executor executor;

    public Executor executor() {
        return executor;
    }
}
