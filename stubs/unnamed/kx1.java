package unnamed;

/** Stand-in for a holder of a shared output buffer (Y). */
public final class kx1 {
    public Object Y;
}
