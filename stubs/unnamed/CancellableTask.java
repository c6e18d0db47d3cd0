package unnamed;

/** Stand-in for a task that can be cancelled, like a Future. */
public interface CancellableTask {
    boolean cancel(boolean mayInterruptIfRunning);
}
