package unnamed;

/** Stand-in for CameraX's RetryPolicy. */
public interface RetryPolicy {
    long getTimeoutMillis();

    RetryDecision decide(RetryState state);
}
