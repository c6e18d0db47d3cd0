/*
 * Usage listener that ignores updates and, on reset, writes 0 straight into the videoUsage
 * counter's value field, then logs the reset under the CXCP tag when that debug flag is on.
 */
package unnamed;

import android.util.Log;

public final class VideoUsageTracker implements UsageListener {
    public final AtomicIntRef videoUsage = Atomics.atomic(0);

    @Override // unnamed.UsageListener
    public final void onUpdate(UsageUpdate update) {
    }

    @Override // unnamed.UsageListener
    public final void reset() {
        AtomicIntRef usage = this.videoUsage;
        usage.value = 0;
        AtomicTrace trace = usage.trace;
        // getClass() on the trace has no effect other than throwing NullPointerException if it is
        // null.
        if (trace != NoTrace.INSTANCE) {
            trace.getClass();
        }
        if (FeatureFlags.isDebugEnabled("CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }
    }
}
