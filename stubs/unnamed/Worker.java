package unnamed;

/** Stand-in for a library worker: processes its queued work and releases it. */
public interface Worker {
    void process();

    void release();
}
