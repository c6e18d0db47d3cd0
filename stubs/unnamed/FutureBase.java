package unnamed;

/** Stand-in for Guava's AbstractFuture: the fields its AtomicHelper updates. */
public abstract class FutureBase {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
