package unnamed;

/** Stand-in for CameraX's RetryPolicy.RetryConfig. */
public class RetryDecision {
    public static final RetryDecision STOP = new RetryDecision(0L);
    public final long delayMillis;

    public RetryDecision(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
