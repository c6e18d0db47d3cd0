/*
 * A single shared lifecycle callback keeps a process-wide count of started activities. The count
 * rises on each start and falls on each stop, so a nonzero value means some activity is between
 * onStart and onStop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities, so the process knows whether any UI is visible. */
public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
    public static final ActivityCounter INSTANCE = new ActivityCounter();
    public static volatile int started;

    @Override public void onActivityStarted(Activity activity) { started++; }
    /**
     * Never lets the count drop below zero, for example when an activity started before this
     * callback was registered later stops.
     */
    @Override public void onActivityStopped(Activity activity) { if (started > 0) started--; }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
