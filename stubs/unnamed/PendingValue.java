package unnamed;

/** Stand-in for the value a SuspendContinuation keeps across a suspension. */
public interface PendingValue {
}
