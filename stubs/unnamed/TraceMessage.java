package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class TraceMessage {
    private static final TraceMessage DEFAULT_INSTANCE = new TraceMessage();

    public static TraceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
