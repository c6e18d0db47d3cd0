/*
 * The static initializer builds five ProtoTag properties tagged 1 to 5, each new AtProtoKeys
 * produced by ConfigUtils.buildNext from the previous property; the final build result is
 * discarded. encode rejects every value by throwing the error from ErrorFactory.encodingError.
 */
package unnamed;

public final class StaticEncoderRegistrarA implements ObjectEncoder {

    public static final StaticEncoderRegistrarA INSTANCE = new StaticEncoderRegistrarA();

    static {
        AtProtoKeys tags = new AtProtoKeys();
        tags.tag = 1;
        AtProtoKeys tags2 = ConfigUtils.buildNext(ConfigUtils.withProperty(ProtoTag.class, tags.build()));
        tags2.tag = 2;
        AtProtoKeys tags3 = ConfigUtils.buildNext(ConfigUtils.withProperty(ProtoTag.class, tags2.build()));
        tags3.tag = 3;
        AtProtoKeys tags4 = ConfigUtils.buildNext(ConfigUtils.withProperty(ProtoTag.class, tags3.build()));
        tags4.tag = 4;
        AtProtoKeys tags5 = ConfigUtils.buildNext(ConfigUtils.withProperty(ProtoTag.class, tags4.build()));
        tags5.tag = 5;
        ConfigUtils.build(ConfigUtils.withProperty(ProtoTag.class, tags5.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.encodingError(value);
    }
}
