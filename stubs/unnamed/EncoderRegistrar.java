package unnamed;

/** Stand-in for Firebase encoders' EncoderConfig: registers an object encoder for a type. */
public interface EncoderRegistrar {
    EncoderRegistrar registerEncoder(Class type, Encoder encoder);
}
