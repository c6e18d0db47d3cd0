package unnamed;

import android.content.Context;

/** Stand-in for CameraPipe.Config. */
public class CameraPipeConfig {
    public final Context context;
    public final Scheduler scheduler;
    public final CameraBindings bindings;

    public CameraPipeConfig(Context context, Scheduler scheduler, CameraBindings bindings) {
        this.context = context;
        this.scheduler = scheduler;
        this.bindings = bindings;
    }
}
