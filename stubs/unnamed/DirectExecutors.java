package unnamed;

/** Stand-in for CameraXExecutors.directExecutor(). */
public final class DirectExecutors {
    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
