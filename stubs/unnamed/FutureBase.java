package unnamed;

/** Stand-in for Guava's AbstractFuture: the type its AtomicHelper updates. */
public abstract class FutureBase {
}
