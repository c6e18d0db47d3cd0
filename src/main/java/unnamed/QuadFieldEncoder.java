package unnamed;

public final class QuadFieldEncoder implements Encoder {

  public static final QuadFieldEncoder INSTANCE = new QuadFieldEncoder();

  // Describes the fields with tags 1 to 4.
  static {
    // Each built config seeds the next builder, so tags register in order 1 to 4 and the chain
    // ends with lastField.
    EncodingConfigBuilder eg = new EncodingConfigBuilder();
    eg.tag = 1;
    EncodingConfigBuilder y = ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, eg.build()));
    y.tag = 2;
    EncodingConfigBuilder y0 = ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, y.build()));
    y0.tag = 3;
    EncodingConfigBuilder y1 = ConfigUtils.nextField(ConfigUtils.propertyOf(ConfigSpec.class, y0.build()));
    y1.tag = 4;
    ConfigUtils.lastField(ConfigUtils.propertyOf(ConfigSpec.class, y1.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    // Never writes output; every call throws the error built for the value.
    throw EncodingErrors.forValue(value);
  }
}
