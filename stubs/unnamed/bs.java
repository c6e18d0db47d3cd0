package unnamed;

/** Stand-in for a bundled flag check. */
public interface bs {
    boolean f();
}
