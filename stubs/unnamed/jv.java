package unnamed;

/** Stand-in for a Kotlin suspend function argument. */
public final class jv {}
