/*
 * Registers one ProtoMessage spec at class initialization, built by chaining builders tagged 1 and
 * 2; encode throws on every call through ErrorFactory.unexpectedValue.
 */
package unnamed;

public final class ProtoConfigEncoder implements ValueEncoder
{
    public static final ProtoConfigEncoder INSTANCE = new ProtoConfigEncoder();

    static
    {
        EncoderBuilder builder = new EncoderBuilder();
        builder.tag = 1;
        // The spec built with tag 1 yields the builder that gets tag 2.
        EncoderBuilder nextBuilder = EncoderSupport.nextEncoderBuilder(
            EncoderSupport.encoderSpecOf(ProtoMessage.class, builder.build()));
        nextBuilder.tag = 2;
        EncoderSupport.registerEncoder(EncoderSupport.encoderSpecOf(ProtoMessage.class, nextBuilder.build()));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        throw ErrorFactory.unexpectedValue(value);
    }
}
