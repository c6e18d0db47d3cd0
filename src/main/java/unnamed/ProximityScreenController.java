/*
 * Reacts to the proximity sensor and to resumed and paused activities, keeping the screen on and
 * blacking it out. setEnabled registers this object as a proximity listener, onSensorChanged
 * records near or far, and the lifecycle callbacks track the resumed MainActivity. Every path ends
 * in updateScreenState, which reconciles the shared static state. It moves the keep-screen-on flag
 * to the current activity and adds the black overlay, or calls removeOverlay to undo the dimming.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.meldero.holigramf.MainActivity;

/**
 * Proximity Screen Controller
 * <p>
 * While enabled, keeps the resumed main activity's screen on and, when the proximity
 * sensor reports a near object, covers it with a black overlay that swallows touches,
 * dims the screen and hides the system bars.
 */
public final class ProximityScreenController implements Application.ActivityLifecycleCallbacks, SensorEventListener {

    public static final ProximityScreenController INSTANCE = new ProximityScreenController();

    public static boolean enabled = false;
    public static SensorManager sensorManager = null;
    public static Activity currentActivity = null;
    /**
     * Cleared on disable, so after re-enabling the screen stays undimmed until a new reading
     * arrives.
     */
    public static boolean nearProximity = false;
    public static ScreenStateListener stateListener = null;

    /**
     * Non-null while the overlay is attached and the window is dimmed, which prevents a second
     * overlay from being added.
     */
    public static View overlayView = null;
    /**
     * Called with true when the overlay appears and with false when it is removed.
     */
    public static BrightnessCallback brightnessCallback = null;
    /**
     * The activity whose window carries FLAG_KEEP_SCREEN_ON from updateScreenState, kept so the
     * flag can be cleared later.
     */
    public static Activity lockedActivity = null;

    public final boolean setEnabled(Context context, boolean isEnabled) {
        // No change requested: reports success without registering the listener a second time.
        if (isEnabled == enabled) return true;

        Context appContext = context.getApplicationContext();
        SensorManager manager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);

        if (isEnabled) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            // No proximity sensor: fails, leaving enabled false and nothing registered.
            if (sensor == null) return false;

            // Readings arrive at the normal delay rate through onSensorChanged.
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager = manager;
        } else {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            sensorManager = null;
            // Forcing far here lets the updateScreenState call below remove any overlay.
            nearProximity = false;
        }

        enabled = isEnabled;
        updateScreenState();
        return true;
    }

    public static void updateScreenState() {
        // Null when disabled, which releases the keep-screen-on flag from lockedActivity.
        Activity activity = enabled ? currentActivity : null;

        // Move FLAG_KEEP_SCREEN_ON when the activity that should hold it changes
        if (activity != lockedActivity) {
            if (lockedActivity != null) {
                Window window = lockedActivity.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }

            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
            lockedActivity = activity;
        }

        // Dims only when the controller is enabled, an object is near and a main activity is
        // resumed.
        boolean shouldDim = enabled && nearProximity && activity != null;

        if (shouldDim && overlayView == null) {
            View v = new View(activity);
            v.setBackgroundColor(Color.BLACK);
            v.setClickable(true);
            v.setFocusable(true);
            // Swallow all touches
            v.setOnTouchListener(new TouchBlocker());

            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(v, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Dim the screen almost to zero
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // Window brightness runs from 0 to 1, so 0.01 is nearly dark.
            layoutParams.screenBrightness = 0.01f;
            activity.getWindow().setAttributes(layoutParams);

            // WindowInsetsController needs API 30, so older versions keep their system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController controller = activity.getWindow().getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.systemBars());
                    controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            }

            overlayView = v;
            if (brightnessCallback != null) {
                brightnessCallback.invoke(true);
            }
        } else if (!shouldDim && overlayView != null) {
            removeOverlay();
        }
    }

    public static void removeOverlay() {
        View v = overlayView;
        if (v != null) {
            // Cleared before the callback runs, so a callback that calls updateScreenState sees no
            // overlay.
            overlayView = null;
            ViewParent parent = v.getParent();
            ViewGroup decorView = (parent instanceof ViewGroup) ? (ViewGroup) parent : null;
            if (decorView != null) {
                decorView.removeView(v);
            }

            if (brightnessCallback != null) {
                brightnessCallback.invoke(false);
            }

            // Brightness and bars are restored on currentActivity. onActivityPaused calls this
            // method before clearing that field, so the paused activity is the one restored.
            if (currentActivity != null) {
                Window window = currentActivity.getWindow();
                WindowManager.LayoutParams layoutParams = currentActivity.getWindow().getAttributes();
                // Hands brightness back to the system setting.
                layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                window.setAttributes(layoutParams);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsetsController controller = currentActivity.getWindow().getInsetsController();
                    if (controller != null) {
                        controller.show(WindowInsets.Type.systemBars());
                    }
                }
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Not used
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Not used
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Not used
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Not used
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Not used
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // A pause of any other activity leaves the state untouched.
        if (activity == currentActivity) {
            removeOverlay();
            currentActivity = null;
            // With currentActivity null, this call releases the keep-screen-on flag.
            updateScreenState();
            if (stateListener != null) stateListener.update();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Only MainActivity instances are tracked.
        if (activity instanceof MainActivity) {
            currentActivity = activity;
            updateScreenState();
            if (stateListener != null) stateListener.update();
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        float cm = event.values[0];
        float max = Math.min(5.0f, event.sensor.getMaximumRange());
        // The threshold is 5 cm, or the sensor's maximum range if that is smaller. Example: a
        // maximum range of 8 and a reading of 3 give threshold 5, so near. A maximum range of 1
        // and a reading of 1 give threshold 1, so far.
        nearProximity = cm < max;
        updateScreenState();
    }
}
