package unnamed;

/** Stand-in for CallbackToFutureAdapter.Completer. */
public class Completer {
    public Object tag;
    public CompleterFuture future;
    public AbstractPendingFuture cancellationFuture;

    public boolean complete(Object value) {
        return future != null && future.set(value);
    }

    public boolean fail(Throwable failure) {
        return future != null && future.setException(failure);
    }
}
