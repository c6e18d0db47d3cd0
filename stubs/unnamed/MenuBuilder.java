package unnamed;

/** Stand-in for appcompat's MenuBuilder. */
public final class MenuBuilder {}
