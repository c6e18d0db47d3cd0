package unnamed;

/** Stand-in for a protobuf-lite message of the bundled parts: its default instance. */
public final class OptionsMessage {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
