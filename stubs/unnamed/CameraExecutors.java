package unnamed;

/** Stand-in for CameraX's executor config built by TargetedClientBuilder. */
public class CameraExecutors implements ExecutorBundle {
    public final ImmutableConfig config;

    public CameraExecutors(ImmutableConfig config) {
        this.config = config;
    }
}
