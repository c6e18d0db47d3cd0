package unnamed;

/** Stand-in for CallbackToFutureAdapter's SafeFuture: the future a Completer resolves. */
public final class CompleterFuture extends AbstractPendingFuture {
    public final Completer completer;

    public CompleterFuture(Completer completer) {
        this.completer = completer;
    }
}
