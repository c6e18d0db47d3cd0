package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class MetadataMessage {
    private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

    public static MetadataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
