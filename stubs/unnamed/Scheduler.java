package unnamed;

/** Stand-in for CameraX camera-pipe's thread config. */
public class Scheduler {
    public final ExecutorWrapper dispatcher;
    public final int flags;

    public Scheduler(ExecutorWrapper dispatcher, int flags) {
        this.dispatcher = dispatcher;
        this.flags = flags;
    }
}
