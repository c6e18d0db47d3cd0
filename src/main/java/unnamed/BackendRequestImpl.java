/*
 * Immutable request value that pairs an events iterable with an extras byte array and exposes both
 * through the RequestBase getters. equals, hashCode and toString all treat the array by its
 * contents, so two requests with equal events and byte-for-byte equal extras are equal and hash
 * alike.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequestImpl extends RequestBase {
    public final Iterable events;
    public final byte[] extras;

    public BackendRequestImpl(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final Iterable getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestBase)) {
            return false;
        }
        RequestBase requestBase = (RequestBase) obj;
        // events must not be null, since equals and hashCode call it directly; extras may be null,
        // and Arrays.equals counts two null arrays as equal.
        if (this.events.equals(requestBase.getEvents())) {
            byte[] ownExtras = this.extras;
            byte[] otherExtras = requestBase instanceof BackendRequestImpl ? ((BackendRequestImpl) requestBase).extras : requestBase.getExtras();
            if (Arrays.equals(ownExtras, otherExtras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
