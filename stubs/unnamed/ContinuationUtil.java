package unnamed;

/** Stand-in for Kotlin's intercepted(): without dispatchers the continuation itself. */
public final class ContinuationUtil {
    public static TaskContinuation intercepted(TaskContinuation continuation) {
        return continuation;
    }
}
