package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class LimitsMessage {
    private static final LimitsMessage DEFAULT_INSTANCE = new LimitsMessage();

    public static LimitsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
