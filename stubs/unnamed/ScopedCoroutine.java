package unnamed;

/** Stand-in for kotlinx.coroutines' ScopeCoroutine: its context, continuation and hooks. */
public abstract class ScopedCoroutine {
    public final TaskContext context;
    public final TaskContinuation continuation;

    public ScopedCoroutine(TaskContext context, TaskContinuation continuation) {
        this.context = context;
        this.continuation = continuation;
    }

    public void onCompleted(Object state) {
    }

    public void onResumed(Object state) {
    }
}
