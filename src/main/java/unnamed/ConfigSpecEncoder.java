package unnamed;

public final class ConfigSpecEncoder implements ValueEncoder
{
    public static final ConfigSpecEncoder INSTANCE = new ConfigSpecEncoder();

    /**
     * Two ConfigSpec specs are chained: tag 1 first, then tag 2 built from it. Only the second is
     * registered.
     */
    static
    {
        ConfigBuilder builder = new ConfigBuilder();
        builder.tag = 1;
        ConfigBuilder nextBuilder = EncoderSupport.nextConfigBuilder(
            EncoderSupport.configSpecOf(ConfigSpec.class, builder.build()));
        nextBuilder.tag = 2;
        EncoderSupport.registerEncoder(EncoderSupport.configSpecOf(ConfigSpec.class, nextBuilder.build()));
    }

    @Override
    public final void encode(Object obj, Object arg1)
    {
        // This instance never encodes a value. Every call throws.
        throw ErrorFactory.unexpectedValue(obj);
    }
}
