package unnamed;

/** Stand-in for a library update target. */
public interface UpdateTarget {
    void update();
}
