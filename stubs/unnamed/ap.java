package unnamed;

/** Stand-in for a bundled part that shuts down. */
public interface ap {
    void shutdown();
}
