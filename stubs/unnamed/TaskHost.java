package unnamed;

/** Stand-in for a library task host: its scheduler. */
public class TaskHost {
    public Scheduler scheduler;

    public interface Scheduler {
        void submit(Runnable task, boolean flag);
    }
}
