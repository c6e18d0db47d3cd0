package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class DetailMessage {
    private static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    public static DetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
