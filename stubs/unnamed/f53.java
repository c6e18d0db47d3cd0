package unnamed;

/** Stand-in for a datatransport holder of a shared value. */
public final class f53 {
    public static hy0 k0;
}
