/*
 * Singleton encoder whose class setup chains four field descriptors tagged 1 to 4 through
 * ConfigUtils; its encode never returns normally.
 */
package unnamed;

public final class QuadFieldEncoder implements Encoder {

  public static final QuadFieldEncoder INSTANCE = new QuadFieldEncoder();

  // Describes the fields with tags 1 to 4.
  static {
    // Each builder is built into a ConfigSpec property that yields the next builder, and lastField
    // closes the chain after tag 4.
    EncodingConfigBuilder first = new EncodingConfigBuilder();
    first.tag = 1;
    EncodingConfigBuilder second = ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, first.build()));
    second.tag = 2;
    EncodingConfigBuilder third = ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, second.build()));
    third.tag = 3;
    EncodingConfigBuilder fourth = ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, third.build()));
    fourth.tag = 4;
    ConfigUtils.lastField(ConfigUtils.propertyOf(ConfigSpec.class, fourth.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw EncodingErrors.forValue(value);
  }
}
