package unnamed;

/** Stand-in for Kotlin's Continuation. */
public interface TaskContinuation {
    void resumeWith(Object result);
}
