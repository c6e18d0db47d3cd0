package unnamed;

/** Stand-in for atomicfu's AtomicInt. */
public final class AtomicIntRef {
    public volatile int value;
    public final AtomicTrace trace;

    public AtomicIntRef(int value, AtomicTrace trace) {
        this.value = value;
        this.trace = trace;
    }
}
