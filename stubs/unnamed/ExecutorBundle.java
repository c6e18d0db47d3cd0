package unnamed;

/** Stand-in for CameraX's CameraThreadConfig: the executors a camera factory runs on. */
public interface ExecutorBundle {
}
