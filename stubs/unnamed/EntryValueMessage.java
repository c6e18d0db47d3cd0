package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class EntryValueMessage {
    private static final EntryValueMessage DEFAULT_INSTANCE = new EntryValueMessage();

    public static EntryValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
