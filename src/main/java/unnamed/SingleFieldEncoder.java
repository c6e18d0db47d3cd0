/*
 * Singleton encoder whose class setup registers one ProtoType field descriptor with tag 1; encode
 * always throws the error built for the value.
 */
package unnamed;

public final class SingleFieldEncoder implements Encoder {

  public static final SingleFieldEncoder INSTANCE = new SingleFieldEncoder();

  // Describes the field with tag 1.
  static {
    EncoderBuilder builder = new EncoderBuilder();
    builder.tag = 1;
    ConfigUtils.lastField(ConfigUtils.typePropertyOf(ProtoType.class, builder.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    throw EncodingErrors.forValue(value);
  }
}
