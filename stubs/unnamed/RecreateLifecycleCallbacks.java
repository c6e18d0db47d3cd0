/*
 * All callbacks are empty and the activity is ignored, while androidx's track that activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stand-in for androidx.core ActivityRecreator's lifecycle callbacks for one activity. */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public RecreateLifecycleCallbacks(Activity activity) {}

    @Override public void onActivityCreated(Activity a, Bundle state) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle state) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
