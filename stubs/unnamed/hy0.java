package unnamed;

/** Stand-in for a datatransport value type. */
public final class hy0 {}
