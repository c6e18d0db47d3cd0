/*
 * Singleton encoder whose encode always throws ErrorFactory.unexpected for the given value.
 * Loading the class builds, through ConfigUtils, a chain of three ProtoMessage properties tagged
 * 1, 2 and 3.
 */
package unnamed;

public final class ThrowingEncoderWithIds implements Encoder {
    public static final ThrowingEncoderWithIds INSTANCE = new ThrowingEncoderWithIds();

    static {
        EncoderBuilder encoderBuilder = new EncoderBuilder();
        encoderBuilder.tag = 1;
        EncoderBuilder next = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ProtoMessage.class, encoderBuilder.build()));
        next.tag = 2;
        EncoderBuilder last = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ProtoMessage.class, next.build()));
        last.tag = 3;
        ConfigUtils.finish(ConfigUtils.withProperty(ProtoMessage.class, last.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unexpected(value);
    }
}
