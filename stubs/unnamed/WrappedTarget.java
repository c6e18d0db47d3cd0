package unnamed;

/** Stand-in for the target a ForwardingWrapper wraps. */
public interface WrappedTarget {
}
