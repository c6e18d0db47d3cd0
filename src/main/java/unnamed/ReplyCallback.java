package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Answers a channel call with the value a callback gets; 0: the call audio readiness. */
public final class ReplyCallback implements Function1<Object, Unit> {
    public final MethodReply result;
    public final int kind;

    public ReplyCallback(MethodReply result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        result.success(value);
        return Unit.INSTANCE;
    }
}
