package unnamed;

/** Stand-in for kotlinx.coroutines' resumeCancellableWith: resumes in place. */
public final class DispatchUtil {
    public static void resumeCancellable(TaskContinuation continuation, Object result) {
        continuation.resumeWith(result);
    }
}
