/*
 * Registers protobuf tag properties 1 and 2 when the class loads, deriving the second builder from
 * the first through SharedUtil. encode throws ErrorFactory's encoding error for any value.
 */
package unnamed;

public final class DefaultConfigEncoder implements FieldEncoder {
    public static final DefaultConfigEncoder INSTANCE = new DefaultConfigEncoder();

    static {
        TagBuilder first = new TagBuilder();
        first.tag = 1;
        TagBuilder second = SharedUtil.nextTagBuilder(SharedUtil.propertyFor(ProtobufTag.class, first.build()));
        second.tag = 2;
        SharedUtil.register(SharedUtil.propertyFor(ProtobufTag.class, second.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.encodingError(value);
    }
}
