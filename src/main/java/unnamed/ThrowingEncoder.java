/*
 * Encoder that always throws on encode, shared through one instance.
 */
package unnamed;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // Runs once when the class loads and builds two config specs tagged 1 and 2 through the
        // config helpers.
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.tag = 1;
        ConfigBuilder nextBuilder = ConfigUtils.nextBuilder(ConfigUtils.withProperty(ConfigSpec.class, configBuilder.build()));
        nextBuilder.tag = 2;
        ConfigUtils.finish(ConfigUtils.withProperty(ConfigSpec.class, nextBuilder.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value is rejected with an encoding error built from that value.
        throw ErrorFactory.encodingError(value);
    }
}
