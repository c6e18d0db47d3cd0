package unnamed;

/** Stand-in for atomicfu's TraceBase. */
public class AtomicTrace {
}
