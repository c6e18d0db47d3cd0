/*
 * Registers one ProtoMessage spec at class initialization, built by chaining four builders tagged
 * 1 to 4. Only the spec built from the fourth builder is registered. encode throws on every call
 * through ErrorFactory.unexpectedValue.
 */
package unnamed;

public final class ProtoSequenceEncoder implements ValueEncoder
{
    public static final ProtoSequenceEncoder INSTANCE = new ProtoSequenceEncoder();

    static
    {
        EncoderBuilder firstBuilder = new EncoderBuilder();
        firstBuilder.tag = 1;
        // Each builder is built with its tag, and the spec from that build yields the next
        // builder.
        EncoderBuilder secondBuilder = EncoderSupport.nextEncoderBuilder(
            EncoderSupport.encoderSpecOf(ProtoMessage.class, firstBuilder.build()));
        secondBuilder.tag = 2;
        EncoderBuilder thirdBuilder = EncoderSupport.nextEncoderBuilder(
            EncoderSupport.encoderSpecOf(ProtoMessage.class, secondBuilder.build()));
        thirdBuilder.tag = 3;
        EncoderBuilder fourthBuilder = EncoderSupport.nextEncoderBuilder(
            EncoderSupport.encoderSpecOf(ProtoMessage.class, thirdBuilder.build()));
        fourthBuilder.tag = 4;
        // Only this last spec reaches registerEncoder.
        EncoderSupport.registerEncoder(EncoderSupport.encoderSpecOf(ProtoMessage.class, fourthBuilder.build()));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        // Any value passed in ends in the exception from ErrorFactory.unexpectedValue.
        throw ErrorFactory.unexpectedValue(value);
    }
}
