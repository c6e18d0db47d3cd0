package unnamed;

/** Stand-in for a library task submitted for a host. */
public final class HostTask implements Runnable {
    public HostTask(TaskHost host, int mode) {}

    @Override
    public void run() {}
}
