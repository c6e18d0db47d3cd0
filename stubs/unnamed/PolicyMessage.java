package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class PolicyMessage {
    private static final PolicyMessage DEFAULT_INSTANCE = new PolicyMessage();

    public static PolicyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
