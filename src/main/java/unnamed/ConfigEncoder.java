package unnamed;

public final class ConfigEncoder implements Encoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        // The version 1 spec is only a template. Only the copy set to version 2 is registered.
        ConfigBuilder configSpec = new ConfigBuilder();
        configSpec.version = 1;
        ConfigBuilder cfg = ConfigUtils.toBuilder(ConfigUtils.spec(ConfigSpec.class, configSpec.build()));
        cfg.version = 2;
        ConfigUtils.register(ConfigUtils.spec(ConfigSpec.class, cfg.build()));
    }

    /**
     * Every call throws, whatever the input.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw ErrorFactory.unsupported(value);
    }
}
