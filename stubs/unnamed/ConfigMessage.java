package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class ConfigMessage {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
