/*
 * The static initializer builds two ProtoTag properties, tagged 1 and 2, each chained from the
 * previous one; encode throws ErrorFactory.encodingError for every value.
 */
package unnamed;

public final class StaticEncoderRegistrarB implements ObjectEncoder {

    public static final StaticEncoderRegistrarB INSTANCE = new StaticEncoderRegistrarB();

    static {
        AtProtoKeys tags = new AtProtoKeys();
        tags.tag = 1;
        AtProtoKeys tags2 = ConfigUtils.buildNext(ConfigUtils.withProperty(ProtoTag.class, tags.build()));
        tags2.tag = 2;
        ConfigUtils.build(ConfigUtils.withProperty(ProtoTag.class, tags2.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.encodingError(value);
    }
}
