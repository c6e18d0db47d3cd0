package unnamed;

/** Stand-in for a CameraX pipeline step delivering a bitmap or failure. */
public final class ProcessTask implements Runnable {
    public ProcessTask(ExecutorHolder holder, Object value, int mode) {}

    @Override
    public void run() {}
}
