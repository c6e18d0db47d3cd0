package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class ExtraMessage {
    private static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();

    public static ExtraMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
