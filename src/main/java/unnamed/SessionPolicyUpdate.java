package unnamed;

import kotlin.jvm.functions.Function1;

/** Store updates bound to an owner session: 4 hands the store and session to a PolicyCallback. */
public final class SessionPolicyUpdate implements Function1<Object, Object> {
    public final int kind;
    public final PolicyCallback callback;
    public final HeadSession session;

    public SessionPolicyUpdate(int kind, PolicyCallback callback, HeadSession session) {
        this.kind = kind;
        this.callback = callback;
        this.session = session;
    }

    @Override
    public Object invoke(Object store) {
        if (kind == 4) return callback.invoke((MessageStateStore) store, session);
        throw new IllegalStateException("SessionPolicyUpdate kind " + kind);
    }
}
