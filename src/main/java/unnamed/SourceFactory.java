/*
 * Creates a ComponentHolder whose source is wrapped in a LazyValue around an InitTask, filling in
 * defaults for the timeout and the executors.
 */
package unnamed;

import android.content.Context;

/**
 * Creates {@link ComponentHolder} instances.
 */
public final class SourceFactory implements ComponentFactory {

    /**
     * One settings object shared by every holder this factory creates.
     */
    public final CameraSettings sourceCache = new CameraSettings();

    public SourceFactory(int i) {
    }

    public final ComponentHolder createSource(Context context, ExecutorProvider configuration, ServiceDescriptor defaultServiceDescriptor, long timeoutUs, ExecutorBundle executors, SelectableClause shutteringState) throws SourceInitException {
        // A timeout of -1 means no timeout and is passed on as null.
        DurationNs quantity = timeoutUs == -1L ? null : new DurationNs(timeoutUs);

        LazyValue deferredSource = new LazyValue(new InitTask(this, context, configuration, quantity));

        // Null executors are replaced by a freshly built bundle on each call.
        ExecutorBundle actualExecutors = executors == null ? new TargetedClientBuilder().build() : executors;

        return new ComponentHolder(deferredSource, context, configuration, this.sourceCache, defaultServiceDescriptor, shutteringState, actualExecutors);
    }

    public SourceFactory() {
        this(0);
    }
}
