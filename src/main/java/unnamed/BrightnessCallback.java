package unnamed;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small one-argument functions: 2 tells whether a deferred-show key ("accountId:tag:id") has a tag
 * of the set, 5 tells a chat-heads plugin that an account's head policy changed, 6 sets a
 * contact's pin in a head store (setHeadPin) and returns the policy JSON.
 */
public final class BrightnessCallback implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public BrightnessCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2: {
                var key = (String) value;
                int first = key.indexOf(':');
                int last = key.lastIndexOf(':');
                return first >= 0 && last > first && ((Set) target).contains(key.substring(first + 1, last));
            }
            case 5: {
                var plugin = (ChatHeadsPlugin) target;
                if (plugin.attached) plugin.channel.invokeMethod("headPolicyChanged", Map.of("accountId", value), null);
                return Unit.INSTANCE;
            }
            case 6: {
                var call = (MethodCall) target;
                var store = (MessageStateStore) value;
                var contactId = (String) call.argument("contactId");
                if (contactId == null || contactId.isEmpty()) throw new IllegalArgumentException("contactId is required");
                var state = (MessageStateStore.MessageState) store.states.get(contactId);
                if (state == null) store.states.put(contactId, state = new MessageStateStore.MessageState());
                state.pinned = Boolean.TRUE.equals(call.argument("pinned"));
                return HologramHeadManager.serializePolicy(store);
            }
            default:
                throw new IllegalStateException("BrightnessCallback kind " + kind);
        }
    }
}
