package unnamed;

/** Stand-in for Guava's AbstractFuture.AtomicHelper: the future's atomic field updates. */
public abstract class AtomicHelper {
    public abstract boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    public abstract boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update);

    public abstract void putNext(WaiterNode node, WaiterNode next);

    public abstract void putThread(WaiterNode node, Thread thread);
}
