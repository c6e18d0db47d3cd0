package unnamed;

/** Stand-in for Firebase datatransport's TransportContext: its builder. */
public final class TransportContextFactory {
    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
