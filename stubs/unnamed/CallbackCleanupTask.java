package unnamed;

import android.app.Application;

/** Stand-in for androidx.core ActivityRecreator's cleanup step (CallbackTokenTask mode 2). */
public final class CallbackCleanupTask extends CallbackTokenTask {
    public CallbackCleanupTask(int mode, Application application, RecreateLifecycleCallbacks callbacks) {
        super(mode, application, callbacks);
    }
}
