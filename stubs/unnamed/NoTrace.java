package unnamed;

/** Stand-in for atomicfu's TraceBase.None. */
public final class NoTrace extends AtomicTrace {
    public static final NoTrace INSTANCE = new NoTrace();
}
