package unnamed;

/** Stand-in for a library flush task. */
public interface FlushTask {
    void flush();
}
