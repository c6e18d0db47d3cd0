/*
 * Carries out a head show that the queue held back earlier, replaying the original MethodCall's
 * arguments together with the entry chosen when the show was deferred. It first checks again that
 * the plugin is still attached and heads are still enabled, because either can change while the
 * show waits. It then posts the notification inside the account's store.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A show held back by the head queue: 0 posts it later, if the plugin and heads are still on. */
public final class DeferredShow implements Function0<Unit> {
    public final ChatHeadsPlugin plugin;
    public final MethodCall call;
    public final ChatHeadEntry entry;
    public final int kind;

    public DeferredShow(ChatHeadsPlugin plugin, MethodCall call, ChatHeadEntry entry, int kind) {
        this.plugin = plugin;
        this.call = call;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind != 0) throw new IllegalStateException("DeferredShow kind " + kind);
        if (!plugin.attached || !ChatHeadRegistry.enabled) return Unit.INSTANCE;
        // showHead checked these arguments before deferring.
        int id = (Integer) call.argument("id");
        String tag = call.argument("tag");
        String channelId = call.argument("channelId");
        String contactId = call.argument("contactId");
        String accountId = call.argument("accountId");
        String messageIdArg = call.argument("messageId");
        // A missing message id becomes "" and a missing time becomes 0, so postHeadNotification
        // always receives non-null values for both.
        String messageId = messageIdArg != null ? messageIdArg : "";
        Number time = call.argument("messageTime");
        long messageTime = time != null ? time.longValue() : 0L;
        // The store is opened with the session saved in the entry when the show was first cleared,
        // so a show that waited uses the owner session it was checked under.
        HologramHeadManager.withStore(plugin.context, accountId, entry.session, (store, session) ->
                ChatHeadsPlugin.postHeadNotification(entry, plugin, call, false, id, tag, channelId, contactId,
                        accountId, messageId, messageTime, store, session));
        return Unit.INSTANCE;
    }
}
