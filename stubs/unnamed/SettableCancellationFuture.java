package unnamed;

/** Stand-in for CallbackToFutureAdapter's cancellation future. */
public final class SettableCancellationFuture extends AbstractPendingFuture {
}
