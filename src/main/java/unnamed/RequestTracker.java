/*
 * Maps keys to requests and releases them by lowering the reference count of the dispatcher slot
 * for that request.
 */
package unnamed;

import java.util.HashMap;

public final class RequestTracker {
    public final Dispatcher dispatcher;
    public final HashMap keyToRequest;
    public final Request ownRequest;

    public RequestTracker(Dispatcher dispatcher, Request request) {
        this.dispatcher = dispatcher;
        this.keyToRequest = new HashMap();
        this.ownRequest = request;
    }

    public final void releaseRequest(Key2 key) {
        // The key must be present. Otherwise remove returns null and getClass throws
        // NullPointerException before any count changes.
        Request request = (Request) this.keyToRequest.remove(key);
        request.getClass();
        Dispatcher.Slot slot = (Dispatcher.Slot) this.dispatcher.slots.get(request);
        if (slot != null) {
            // Decrements under the slot's lock so concurrent releases do not lose updates. When no
            // slot exists, only the key mapping is removed.
            synchronized (slot) {
                slot.refCount--;
            }
        }
    }
}
