package unnamed;

/** Stand-in for Kotlin's Continuation. */
public final class we0 {}
