package unnamed;

/** A head cleared for showing: its store key and the owner session it was looked up under. */
public final class ChatHeadEntry {
    public final HeadKey key;
    public final HeadSession session;

    public ChatHeadEntry(HeadKey key, HeadSession session) {
        this.key = key;
        this.session = session;
    }
}
