/*
 * Encoder whose encode always throws the error built by ErrorFactory.unsupported for the given
 * value; loading the class only creates INSTANCE and then registers a configuration spec.
 */
package unnamed;

public final class ConfigEncoder2 implements Encoder {

    public static final ConfigEncoder2 INSTANCE = new ConfigEncoder2();

    static {
        // Five builder steps form a chain: each builds a ConfigSpec from the previous builder
        // (values 1 to 4), reopens it as a new builder with configure and sets the next value, and
        // the spec built with value 5 is registered; INSTANCE is declared first, so it exists
        // before this block runs.
        ConfigBuilder builder1 = new ConfigBuilder();
        builder1.value = 1;
        ConfigBuilder builder2 = ConfigUtils.configure(ConfigUtils.spec(ConfigSpec.class, builder1.build()));
        builder2.value = 2;
        ConfigBuilder builder3 = ConfigUtils.configure(ConfigUtils.spec(ConfigSpec.class, builder2.build()));
        builder3.value = 3;
        ConfigBuilder builder4 = ConfigUtils.configure(ConfigUtils.spec(ConfigSpec.class, builder3.build()));
        builder4.value = 4;
        ConfigBuilder builder5 = ConfigUtils.configure(ConfigUtils.spec(ConfigSpec.class, builder4.build()));
        builder5.value = 5;
        ConfigUtils.register(ConfigUtils.spec(ConfigSpec.class, builder5.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unsupported(value);
    }
}
