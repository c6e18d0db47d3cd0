/*
 * Pairs a flow source with a transform function. A TransformingFlow source is unwrapped to its
 * upstream, so upstream is never itself a TransformingFlow and only the newest function is kept.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformingFlow implements FlowSource {
    public TransformingFlow(FlowSource source, Function1 function) {
        // A null source throws here; the function is not checked.
        source.getClass();
        this.transform = function;
        this.upstream = source instanceof TransformingFlow ? ((TransformingFlow) source).upstream : source;
    }
    public final Function1 transform;
    public final FlowSource upstream;
}
