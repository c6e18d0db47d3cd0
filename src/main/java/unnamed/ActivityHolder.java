/*
 * Keeps one Activity reference in a final field set at construction.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds an Activity instance.
 */
public final class ActivityHolder {
  public final Activity activity;

  public ActivityHolder(Activity activity) {
    this.activity = activity;
  }
}
