package unnamed;

/** Stand-in for CameraX's RetryPolicy.ExecutionInfo. */
public class RetryState {
    public long elapsedMillis;
}
