/*
 * Registers field specs for ConfigSpec during class initialization, and otherwise encodes nothing,
 * since encode throws on every call. Each chain sets a builder's tag, builds a spec and derives
 * the next builder from that spec; only the last spec in the chain is registered.
 */
package unnamed;

public final class ConfigSpecEncoder implements ValueEncoder, Encoder
{
    /**
     * Static initializers run in source order, so INSTANCE exists before either static block runs.
     */
    public static final ConfigSpecEncoder INSTANCE = new ConfigSpecEncoder();

    static
    {
        // The first chain uses EncoderSupport with tags 1 and 2.
        ConfigBuilder builder = new ConfigBuilder();
        builder.tag = 1;
        ConfigBuilder nextBuilder = EncoderSupport.nextConfigBuilder(
            EncoderSupport.configSpecOf(ConfigSpec.class, builder.build()));
        nextBuilder.tag = 2;
        EncoderSupport.registerEncoder(EncoderSupport.configSpecOf(ConfigSpec.class, nextBuilder.build()));
    }

    static {
        // The second chain runs after the first and uses Utils with tags 1 through 5.
        ConfigBuilder builder = new ConfigBuilder();
        builder.tag = 1;
        ConfigBuilder addConfig =
                Utils.addConfig(
                        Utils.forConfigType(
                                ConfigSpec.class, builder.build()));
        addConfig.tag = 2;
        ConfigBuilder addConfig2 =
                Utils.addConfig(
                        Utils.forConfigType(
                                ConfigSpec.class, addConfig.build()));
        addConfig2.tag = 3;
        ConfigBuilder addConfig3 =
                Utils.addConfig(
                        Utils.forConfigType(
                                ConfigSpec.class, addConfig2.build()));
        addConfig3.tag = 4;
        ConfigBuilder addConfig4 =
                Utils.addConfig(
                        Utils.forConfigType(
                                ConfigSpec.class, addConfig3.build()));
        addConfig4.tag = 5;
        Utils.register(
                Utils.forConfigType(
                        ConfigSpec.class, addConfig4.build()));
    }

    @Override
    public final void encode(Object value, Object context)
    {
        // Throws whatever ErrorFactory.unexpectedValue returns for any value.
        throw ErrorFactory.unexpectedValue(value);
    }
}
