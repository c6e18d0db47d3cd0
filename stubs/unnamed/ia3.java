package unnamed;

/** Stand-in for a bundled predicate argument. */
public final class ia3 {}
