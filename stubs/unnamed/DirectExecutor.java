package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's DirectExecutor: runs each task on the calling thread. */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
