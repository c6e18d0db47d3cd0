package unnamed;

/** Stand-in for Firebase encoders-json's fallback encoder for types without one. */
public final class FallbackEncoder {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();
}
