package unnamed;

/** Stand-in for Firebase datatransport's TransportContext: its builder. */
public final class tu3 {
    public static am a() {
        return new am();
    }
}
