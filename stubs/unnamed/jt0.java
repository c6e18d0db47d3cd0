package unnamed;

/** Stand-in for a bundled activity check. */
public interface jt0 {
    boolean isActive();
}
