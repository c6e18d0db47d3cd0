package unnamed;

/** Stand-in for a datatransport/ML Kit encoder configurator. */
public interface ed0 {
    void configure(zx0 config);
}
