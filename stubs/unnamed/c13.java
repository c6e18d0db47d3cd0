package unnamed;

/** Stand-in for a bundled map source argument. */
public final class c13 {}
