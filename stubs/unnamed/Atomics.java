package unnamed;

/** Stand-in for atomicfu's atomic() factory. */
public final class Atomics {
    public static AtomicIntRef atomic(int value) {
        return new AtomicIntRef(value, NoTrace.INSTANCE);
    }
}
