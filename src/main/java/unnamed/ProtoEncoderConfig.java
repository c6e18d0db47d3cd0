/*
 * Holds a singleton ValueEncoder whose static initializer chains four EncoderBuilders with tags 1
 * to 4, each built and attached as a ProtobufTag property through ConfigUtils before the next
 * builder is taken.
 */
package unnamed;

public final class ProtoEncoderConfig implements ValueEncoder {
    public static final ProtoEncoderConfig instance;

    static {
        instance = new ProtoEncoderConfig();
        EncoderBuilder encoderBuilder = new EncoderBuilder();
        encoderBuilder.tag = 1;
        EncoderBuilder encoderBuilder2 = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ProtobufTag.class, encoderBuilder.build()));
        encoderBuilder2.tag = 2;
        EncoderBuilder encoderBuilder3 = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ProtobufTag.class, encoderBuilder2.build()));
        encoderBuilder3.tag = 3;
        EncoderBuilder encoderBuilder4 = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ProtobufTag.class, encoderBuilder3.build()));
        encoderBuilder4.tag = 4;
        ConfigUtils.finishField(ConfigUtils.withProperty(ProtobufTag.class, encoderBuilder4.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Encoding is not supported here: every call throws the error from
        // ErrorFactory.encoderError.
        throw ErrorFactory.encoderError(value);
    }
}
