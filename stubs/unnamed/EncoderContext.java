package unnamed;

/** Stand-in for Firebase encoders-json's Date value encoder. */
public final class EncoderContext {}
