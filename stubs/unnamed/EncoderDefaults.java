package unnamed;

/** The encoders-json defaults under the name the String and Boolean encoders read. */
public final class EncoderDefaults {
    public static final EncoderContext dateEncoder = DataEncoderRegistry.dateEncoder;
}
