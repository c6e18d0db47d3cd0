package unnamed;

/** Stand-in for Media3's video frame processing task. */
public interface Task {
    void run();
}
