package unnamed;

/** Store work for a head: 0 re-arms a dismissed contact (rearmHead), 1 checks an entry is still current. */
public final class HeadCallback implements PolicyCallback {
    public final Object target;
    public final int kind;

    public HeadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(MessageStateStore store, HeadSession session) {
        switch (kind) {
            case 0: {
                // The contact may show again: unblocked, under a new revision. False for an unknown contact.
                var state = (MessageStateStore.MessageState) store.states.get(((MethodCall) target).argument("contactId"));
                if (state == null) return false;
                state.blocked = false;
                state.revision++;
                return true;
            }
            case 1:
                return store.matches(((ChatHeadEntry) target).key);
            default:
                throw new IllegalStateException("HeadCallback kind " + kind);
        }
    }
}
