package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for kotlinx.coroutines' executor dispatcher. */
public class ExecutorWrapper {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }
}
