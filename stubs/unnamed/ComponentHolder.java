package unnamed;

import android.content.Context;

/** Stand-in for CameraX camera-pipe's CameraFactoryAdapter inputs: lazy pipe, dependencies, executors. */
public class ComponentHolder {
    public final LazyValue lazyPipe;
    public final CameraDependencies dependencies = new CameraDependencies();
    public final ExecutorBundle executors;

    public ComponentHolder(LazyValue lazyPipe, Context context, ExecutorProvider provider, CameraSettings settings,
            ServiceDescriptor descriptor, SelectableClause clause, ExecutorBundle executors) {
        this.lazyPipe = lazyPipe;
        this.executors = executors;
    }
}
