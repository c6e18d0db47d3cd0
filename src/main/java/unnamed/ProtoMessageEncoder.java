/*
 * Its static initializer builds three ProtoMessage encoder descriptors with field tags 1, 2 and 3.
 * Each builder is derived from the previous descriptor, and only the last one is registered.
 */
package unnamed;

public final class ProtoMessageEncoder implements Encoder {
    public static final ProtoMessageEncoder INSTANCE = new ProtoMessageEncoder();

    static {
        EncoderBuilder builder = new EncoderBuilder();
        builder.tag = 1;
        EncoderBuilder buildMessageEncoder =
                Utils.buildMessageEncoder(
                        Utils.forType(
                                ProtoMessage.class, builder.build()));
        buildMessageEncoder.tag = 2;
        EncoderBuilder buildMessageEncoder2 =
                Utils.buildMessageEncoder(
                        Utils.forType(
                                ProtoMessage.class, buildMessageEncoder.build()));
        buildMessageEncoder2.tag = 3;
        Utils.register(
                Utils.forType(
                        ProtoMessage.class, buildMessageEncoder2.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value, whatever the context, makes this method throw the error built by
        // Errors.unsupported.
        throw Errors.unsupported(value);
    }
}
