/*
 * Registers one ProtoMessage spec at class initialization, built by chaining three builders tagged
 * 3, 4 and 5. Only the final spec is passed to registerEncoder. encode throws on every call.
 */
package unnamed;

public final class ProtoDetailEncoder implements ValueEncoder
{
    public static final ProtoDetailEncoder INSTANCE = new ProtoDetailEncoder();

    static
    {
        EncoderBuilder firstBuilder = new EncoderBuilder();
        // The tags here start at 3, not 1.
        firstBuilder.tag = 3;
        EncoderBuilder secondBuilder = EncoderSupport.nextEncoderBuilder(
            EncoderSupport.encoderSpecOf(ProtoMessage.class, firstBuilder.build()));
        secondBuilder.tag = 4;
        // Each spec built from a builder yields the next builder in the chain.
        EncoderBuilder thirdBuilder = EncoderSupport.nextEncoderBuilder(
            EncoderSupport.encoderSpecOf(ProtoMessage.class, secondBuilder.build()));
        thirdBuilder.tag = 5;
        EncoderSupport.registerEncoder(EncoderSupport.encoderSpecOf(ProtoMessage.class, thirdBuilder.build()));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        // Nothing is encoded here; the call throws whatever ErrorFactory.unexpectedValue returns.
        throw ErrorFactory.unexpectedValue(value);
    }
}
