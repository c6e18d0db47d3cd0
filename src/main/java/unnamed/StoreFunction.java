package unnamed;

import kotlin.jvm.functions.Function1;

/** Functions on a head store: 1 reads its dismissals and pins as JSON. */
public final class StoreFunction implements Function1<Object, Object> {
    public final int kind;

    public StoreFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object store) {
        if (kind == 1) return HologramHeadManager.serializePolicy((MessageStateStore) store);
        throw new IllegalStateException("StoreFunction kind " + kind);
    }
}
