/*
 * Builds a chain of six property descriptors for ConfigSpec, tagged 1 through 6, once at class
 * load, and passes the last one to finishProperties.
 */
package unnamed;

/**
 * Encoder that builds {@link ConfigSpec} tagged descriptors 1 to 6;
 * encoding itself always throws.
 */
public final class SessionEncoder implements Encoder {

    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        // The steps depend on each other: the builder for each next tag comes from
        // nextConfigBuilder applied to what configProperties returned for the previous tag.
        ConfigBuilder builder = new ConfigBuilder();
        builder.tag = 1;
        ConfigBuilder builder2 = ConfigUtils.nextConfigBuilder(ConfigUtils.configProperties(ConfigSpec.class, builder.build()));
        builder2.tag = 2;
        ConfigBuilder builder3 = ConfigUtils.nextConfigBuilder(ConfigUtils.configProperties(ConfigSpec.class, builder2.build()));
        builder3.tag = 3;
        ConfigBuilder builder4 = ConfigUtils.nextConfigBuilder(ConfigUtils.configProperties(ConfigSpec.class, builder3.build()));
        builder4.tag = 4;
        ConfigBuilder builder5 = ConfigUtils.nextConfigBuilder(ConfigUtils.configProperties(ConfigSpec.class, builder4.build()));
        builder5.tag = 5;
        ConfigBuilder builder6 = ConfigUtils.nextConfigBuilder(ConfigUtils.configProperties(ConfigSpec.class, builder5.build()));
        builder6.tag = 6;
        ConfigUtils.finishProperties(ConfigUtils.configProperties(ConfigSpec.class, builder6.build()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws the error from encodeError, and context is never written.
        throw ErrorFactory.encodeError(value);
    }
}
