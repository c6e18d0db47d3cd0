/*
 * Singleton encoder whose class setup chains three field descriptors tagged 1 to 3, each built
 * into a ConfigSpec property that supplies the next builder until lastField; encode always throws
 * the error built for the value.
 */
package unnamed;

public final class TripleFieldEncoder implements Encoder {

  public static final TripleFieldEncoder INSTANCE = new TripleFieldEncoder();

  // Describes the fields with tags 1 to 3.
  static {
    EncodingConfigBuilder first = new EncodingConfigBuilder();
    first.tag = 1;
    EncodingConfigBuilder second =
        ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, first.build()));
    second.tag = 2;
    EncodingConfigBuilder third =
        ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, second.build()));
    third.tag = 3;
    ConfigUtils.lastField(ConfigUtils.propertyOf(ConfigSpec.class, third.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw EncodingErrors.forValue(value);
  }
}
