package unnamed;

/** Stand-in for Firebase datatransport's start-up work of the given kind: does nothing here. */
public final class StartupTask implements Runnable {
    public StartupTask(InitializationScheduler scheduler, int kind) {}

    @Override
    public void run() {}
}
