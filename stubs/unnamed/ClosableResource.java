package unnamed;

/** Stand-in for a library resource that can be closed. */
public interface ClosableResource {
    void close();
}
