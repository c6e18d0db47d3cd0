package unnamed;

/** Offers a show's message to the store: the entry to post, or null when the head must not show. */
public final class HeadLookup implements PolicyCallback {
    public final String contactId;
    public final String messageId;
    public final long messageTime;
    public final MethodCall call;

    public HeadLookup(String contactId, String messageId, long messageTime, MethodCall call) {
        this.contactId = contactId;
        this.messageId = messageId;
        this.messageTime = messageTime;
        this.call = call;
    }

    @Override
    public Object invoke(MessageStateStore store, HeadSession session) {
        // An expanding show is the user opening the head, so it shows even when dismissed.
        HeadKey key = store.requestMessage(contactId, messageId, messageTime, true,
                Boolean.TRUE.equals(call.argument("expand")));
        return key == null ? null : new ChatHeadEntry(key, session);
    }
}
