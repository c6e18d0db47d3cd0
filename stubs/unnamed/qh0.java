package unnamed;

/** Stand-in for an argument EncoderConfig ignores. */
public final class qh0 {}
