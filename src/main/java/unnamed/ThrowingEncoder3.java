/*
 * Singleton FieldEncoder whose encode always throws the error ErrorFactory builds from the value,
 * never writing anything.
 */
package unnamed;

public final class ThrowingEncoder3 implements FieldEncoder {
    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        // Builds three ProtoMessage descriptors, tagged 1, 2 and 3, each from the builder
        // annotated after the previous one.
        EncoderBuilder builder = new EncoderBuilder();
        builder.tag = 1;
        EncoderBuilder annotate = ConfigUtils.annotate(ConfigUtils.describe(ProtoMessage.class, builder.build()));
        annotate.tag = 2;
        EncoderBuilder annotate2 = ConfigUtils.annotate(ConfigUtils.describe(ProtoMessage.class, annotate.build()));
        annotate2.tag = 3;
        ConfigUtils.finish(ConfigUtils.describe(ProtoMessage.class, annotate2.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
