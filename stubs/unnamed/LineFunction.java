package unnamed;

import kotlin.jvm.functions.Function1;

/** Line predicates: 7 keeps lines that are not "#" comments. */
public final class LineFunction implements Function1<Object, Object> {
    public final int kind;

    public LineFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        if (kind == 7) return !((String) line).startsWith("#");
        throw new IllegalStateException("LineFunction kind " + kind);
    }
}
