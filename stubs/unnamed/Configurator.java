package unnamed;

/** Stand-in for a datatransport/ML Kit encoder configurator. */
public interface Configurator {
    void configure(EncoderRegistrar config);
}
