/*
 * Builds a chain of twelve property descriptors for ProtoMessage, tagged 1 through 12, once at
 * class load. The last descriptor goes to finishProperties, and the encoder itself writes nothing.
 */
package unnamed;

/**
 * Encoder that builds {@link ProtoMessage} tagged descriptors 1 to 12;
 * encoding itself always throws.
 */
public final class EventEncoder implements Encoder {

    /**
     * Created before the static block runs, since static initializers execute in textual order.
     */
    public static final EventEncoder INSTANCE = new EventEncoder();

    static {
        // Each step sets a builder's tag, builds it, and passes the result with ProtoMessage.class
        // to protoProperties. It then takes the builder for the next tag from nextEncoderBuilder,
        // so every builder depends on the previous call and the steps cannot be reordered.
        EncoderBuilder builder = new EncoderBuilder();
        builder.tag = 1;
        EncoderBuilder builder2 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder.build()));
        builder2.tag = 2;
        EncoderBuilder builder3 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder2.build()));
        builder3.tag = 3;
        EncoderBuilder builder4 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder3.build()));
        builder4.tag = 4;
        EncoderBuilder builder5 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder4.build()));
        builder5.tag = 5;
        EncoderBuilder builder6 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder5.build()));
        builder6.tag = 6;
        EncoderBuilder builder7 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder6.build()));
        builder7.tag = 7;
        EncoderBuilder builder8 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder7.build()));
        builder8.tag = 8;
        EncoderBuilder builder9 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder8.build()));
        builder9.tag = 9;
        EncoderBuilder builder10 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder9.build()));
        builder10.tag = 10;
        EncoderBuilder builder11 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder10.build()));
        builder11.tag = 11;
        EncoderBuilder builder12 = ConfigUtils.nextEncoderBuilder(ConfigUtils.protoProperties(ProtoMessage.class, builder11.build()));
        builder12.tag = 12;
        // Tag 12 ends the chain: its result goes to finishProperties instead of producing another
        // builder.
        ConfigUtils.finishProperties(ConfigUtils.protoProperties(ProtoMessage.class, builder12.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws an error built from value. Nothing is ever written to context.
        throw ErrorFactory.encodeError(value);
    }
}
