package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Marks a contact's head dismissed or read and returns the account's policy JSON. A swipe carries
 * the revision it was posted with and counts only while that revision is current; a read (no
 * revision) leaves a pinned head alone, and with no state and no notification there is nothing to mark.
 */
public final class AccountNotificationUpdate implements Function1<Object, Object> {
    public final ChangeFlag flag;
    public final Long revision;
    public final String contactId;
    public final String messageId;
    public final long messageTime;
    public final List notifications;

    public AccountNotificationUpdate(ChangeFlag flag, Long revision, String contactId, String messageId,
            long messageTime, List notifications) {
        this.flag = flag;
        this.revision = revision;
        this.contactId = contactId;
        this.messageId = messageId;
        this.messageTime = messageTime;
        this.notifications = notifications;
    }

    @Override
    public Object invoke(Object value) {
        var store = (MessageStateStore) value;
        var state = (MessageStateStore.MessageState) store.states.get(contactId);
        boolean skip = revision != null ? state == null || state.revision != revision
                : state == null ? notifications.isEmpty() : state.pinned;
        if (!skip) flag.changed = MessageStateStore.markDisplayed(store, contactId, messageId, messageTime);
        return HologramHeadManager.serializePolicy(store);
    }
}
