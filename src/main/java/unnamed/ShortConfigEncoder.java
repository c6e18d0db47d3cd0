/*
 * Encoder whose encode always throws ErrorFactory.unsupported for the value; loading the class
 * creates INSTANCE and registers one ConfigSpec.
 */
package unnamed;

public final class ShortConfigEncoder implements Encoder {

    public static final ShortConfigEncoder INSTANCE = new ShortConfigEncoder();

    static {
        // Each step builds a spec from the previous builder and reopens it with configure before
        // setting the next value, so the registered spec carries value 3.
        ConfigBuilder builder1 = new ConfigBuilder();
        builder1.value = 1;
        ConfigBuilder builder2 = ConfigUtils.configure(ConfigUtils.spec(ConfigSpec.class, builder1.build()));
        builder2.value = 2;
        ConfigBuilder builder3 = ConfigUtils.configure(ConfigUtils.spec(ConfigSpec.class, builder2.build()));
        builder3.value = 3;
        ConfigUtils.register(ConfigUtils.spec(ConfigSpec.class, builder3.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unsupported(value);
    }
}
