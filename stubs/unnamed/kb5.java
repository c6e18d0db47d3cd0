package unnamed;

/** Stand-in for a bundled encoded type. */
public final class kb5 {}
