package unnamed;

/** Stand-in for the target a TaskWrapperBase wraps. */
public interface WrapTarget {
}
