package unnamed;

public final class ThrowingEncoder2 implements Encoder {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        // Runs once at class load and registers a version 1 spec.
        ConfigBuilder configSpec = new ConfigBuilder();
        configSpec.version = 1;
        ConfigUtils.register(ConfigUtils.spec(ConfigSpec.class, configSpec.build()));
    }

    /**
     * Every call throws, whatever the input.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unsupported(value);
    }
}
