package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class RulesMessage {
    private static final RulesMessage DEFAULT_INSTANCE = new RulesMessage();

    public static RulesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
