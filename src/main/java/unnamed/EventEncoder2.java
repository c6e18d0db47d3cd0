/*
 * Singleton encoder that registers a tag-1 field descriptor for ConfigSpec on class load; encode
 * always throws what ErrorFactory.unexpected returns.
 */
package unnamed;

public final class EventEncoder2 implements PayloadEncoder {
   public static final EventEncoder2 INSTANCE;

   static {
      INSTANCE = new EventEncoder2();
      ConfigBuilder builder = new ConfigBuilder();
      builder.tag = 1;
      ConfigUtils.register(ConfigUtils.describeField(ConfigSpec.class, builder.build()));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ErrorFactory.unexpected(value);
   }
}
