package unnamed;

/** Stand-in for a library holder of a runnable to run once. */
public class PendingRunnableHolder {
    public Runnable pending;
}
