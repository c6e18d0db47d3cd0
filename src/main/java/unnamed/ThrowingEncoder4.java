/*
 * Singleton encoder that rejects every value by throwing; its static block builds ProtoMessage
 * properties tagged 1 and 2 once, when the class loads.
 */
package unnamed;

public final class ThrowingEncoder4 implements Encoder {
    public static final ThrowingEncoder4 INSTANCE = new ThrowingEncoder4();

    static {
        EncoderBuilder encoderBuilder = new EncoderBuilder();
        encoderBuilder.tag = 1;
        EncoderBuilder next = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ProtoMessage.class, encoderBuilder.build()));
        next.tag = 2;
        ConfigUtils.finish(ConfigUtils.withProperty(ProtoMessage.class, next.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unexpected(value);
    }
}
