/*
 * Singleton encoder. On class load it builds a tag-1 descriptor for ProtoMessage, derives a
 * builder from it, sets tag 2 and registers the result. encode never succeeds and always throws
 * what ErrorFactory.unexpected returns.
 */
package unnamed;

public final class ErrorEncoder implements PayloadEncoder {
   public static final ErrorEncoder INSTANCE;

   static {
      INSTANCE = new ErrorEncoder();
      EncoderBuilder builder = new EncoderBuilder();
      builder.tag = 1;
      builder = ConfigUtils.builderFrom(ConfigUtils.describe(ProtoMessage.class, builder.build()));
      builder.tag = 2;
      ConfigUtils.register(ConfigUtils.describe(ProtoMessage.class, builder.build()));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ErrorFactory.unexpected(value);
   }
}
