package unnamed;

/** InitTask's wake-word check (mode 2) under the name the listener loop uses. */
public final class ComputationThunk {
    public final InitTask task;

    public ComputationThunk(Object holder, Object clip, Object service, Object thread, int mode) {
        task = new InitTask(holder, clip, service, thread, mode);
    }

    public Object compute() {
        return task.compute();
    }
}
