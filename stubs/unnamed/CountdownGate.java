package unnamed;

/** Stand-in for a library countdown gate: a lock-guarded counter that completes at zero. */
public class CountdownGate {
    public final Object lock = new Object();
    public boolean closed;
    public long remaining;
    public Throwable failure;

    public void complete() {
        closed = true;
    }
}
