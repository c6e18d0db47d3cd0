package unnamed;

import android.app.Application;

/** Stand-in for androidx.core ActivityRecreator's posted steps; mode 2 unregisters the callbacks. */
public class CallbackTokenTask implements Runnable {
    public final int mode;
    public final Object first, second;

    public CallbackTokenTask(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (mode == 2) ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
    }
}
