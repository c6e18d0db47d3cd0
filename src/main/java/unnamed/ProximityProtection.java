/*
 * Turns the screen off near the ear during one call at a time, using a single shared proximity
 * wake lock held in static state. setProximityProtection switches protection on or off for a call
 * id. Switching on creates the lock, a communication-device listener on API 31 and later or a
 * delayed runnable below that, and a screen state listener, then calls updateProximityProtection.
 * That method decides whether audio goes to the built-in earpiece and holds the lock only for an
 * earpiece route that the proximity screen controller is not already covering. Any failure
 * releases the lock and is logged.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;

public abstract class ProximityProtection
{
    private static final String LOG_TAG = "BeaconProximity";

    /**
     * The delay before the proximity runnable first runs, used only below API 31.
     */
    private static final long DEBOUNCE_MILLIS = 500L;

    /**
     * callId holds the call being protected, or null when no call is protected.
     */
    public static final ProximityState state = new ProximityState();

    /**
     * The main-looper handler used to post and cancel proximityRunnable.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created in setProximityProtection only if the device supports proximity screen-off locks;
     * while it is null, nothing is acquired.
     */
    @Nullable
    public static PowerManager.WakeLock wakeLock;

    @Nullable
    public static ProximityRunnable proximityRunnable;

    @Nullable
    public static CommunicationListener communicationListener;

    public static void updateProximityProtection(@NonNull Context context)
    {
        try
        {
            String callId = state.callId;
            if (callId != null)
            {
                // The audio route for the current call is refreshed before the output device is
                // read.
                AudioRouteManager.updateAudioRoute(context, callId);
            }
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Null means unknown: below API 31, or with no communication device, it stays null and
            // the telecom route decides.
            Boolean communicationDeviceIsEarpiece = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                AudioDeviceInfo communicationDevice = audioManager.getCommunicationDevice();
                if (communicationDevice != null)
                {
                    communicationDeviceIsEarpiece = communicationDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
                }
            }
            Boolean telecomRouteIsEarpiece = null;
            if (callId != null)
            {
                Connection connection = CallkitConnection.Companion.find(callId);
                CallAudioState callAudioState = connection == null ? null : connection.getCallAudioState();
                Integer route = callAudioState == null ? null : callAudioState.getRoute();
                if (route != null)
                {
                    telecomRouteIsEarpiece = route == CallAudioState.ROUTE_EARPIECE;
                }
            }
            // The communication device takes precedence whenever it is known; if it is a speaker
            // (false) while telecom reports earpiece, the result is false.
            Boolean outputIsEarpiece = communicationDeviceIsEarpiece != null
                    ? communicationDeviceIsEarpiece
                    : telecomRouteIsEarpiece;
            // An unknown output counts as not earpiece, and with no active call the route never
            // counts as earpiece.
            boolean earpieceRoute = state.callId != null && (outputIsEarpiece != null && outputIsEarpiece);
            // Turns the controller on only while a call is recorded; the returned flag says
            // whether it is active.
            boolean proximityActive = ProximityScreenController.INSTANCE.setEnabled(context, callId != null);
            // The lock is released when the controller is active and either has a current activity
            // or the route is not the earpiece.
            if (proximityActive && (ProximityScreenController.currentActivity != null || !earpieceRoute))
            {
                releaseWakeLock();
                return;
            }

            if (earpieceRoute)
            {
                PowerManager.WakeLock lock = wakeLock;
                // The lock is not reference counted, so it is acquired only when not already held,
                // and one release frees it.
                if (lock != null && !lock.isHeld())
                {
                    lock.acquire();
                }
                return;
            }
            releaseWakeLock();
        }
        catch (Exception error)
        {
            // Any failure also drops the lock, so it does not stay held after an error.
            releaseWakeLock();
            Log.w(LOG_TAG, "Could not update proximity protection", error);
        }
    }

    /**
     * Does nothing when there is no lock or it is not held; failures are logged, not thrown.
     */
    public static void releaseWakeLock()
    {
        try
        {
            PowerManager.WakeLock lock = wakeLock;
            if (lock != null && lock.isHeld())
            {
                lock.release();
            }
        }
        catch (Exception error)
        {
            Log.w(LOG_TAG, "Could not release proximity lock", error);
        }
    }

    public static void setProximityProtection(@NonNull Context context, @NonNull String callId, boolean enabled)
    {
        // Blank ids are ignored, with no change to state.
        if (TextChecks.isBlank(callId))
        {
            return;
        }

        // Enabling a second call while another is protected is ignored, and the first call keeps
        // protection.
        boolean otherCallIsActive = enabled && state.callId != null && !state.callId.equals(callId);
        if (otherCallIsActive)
        {
            return;
        }

        // Disabling a call other than the protected one is ignored; disabling "b" while "a" is
        // active changes nothing.
        boolean stateAlreadyMatches = !enabled && !NullSafeEquals.areEqual(state.callId, callId);
        if (stateAlreadyMatches)
        {
            return;
        }

        // The state is updated before the try, so the new call id stays recorded even if the setup
        // below fails.
        state.callId = enabled ? callId : null;

        try
        {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (!enabled)
            {
                if (proximityRunnable != null)
                {
                    // Cancels any pending runnable so it cannot run after protection ends.
                    mainHandler.removeCallbacks(proximityRunnable);
                }
                proximityRunnable = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    if (communicationListener != null)
                    {
                        audioManager.removeOnCommunicationDeviceChangedListener(communicationListener);
                    }
                    communicationListener = null;
                }
                // Turns off the controller and clears its listener before the lock is released.
                ProximityScreenController.INSTANCE.setEnabled(context, false);
                ProximityScreenController.stateListener = null;
                releaseWakeLock();
                return;
            }

            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // The lock is created once and reused for later calls; with reference counting off, a
            // single release frees it however many times it was acquired.
            if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK) && wakeLock == null)
            {
                PowerManager.WakeLock lock = powerManager.newWakeLock(
                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        "Beacon:call-proximity"
                );
                lock.setReferenceCounted(false);
                wakeLock = lock;
            }

            // On API 31 and later, communication-device changes are delivered on the main
            // executor; the listener is registered only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && communicationListener == null)
            {
                Context applicationContext = context.getApplicationContext();
                communicationListener = new CommunicationListener(applicationContext, 0);
                audioManager.addOnCommunicationDeviceChangedListener(
                        applicationContext.getMainExecutor(),
                        communicationListener
                );
            }

            // Below API 31, one delayed runnable is posted instead of registering a listener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && proximityRunnable == null)
            {
                Context applicationContext = context.getApplicationContext();
                ProximityRunnable runnable = new ProximityRunnable(applicationContext, 2);
                mainHandler.postDelayed(runnable, DEBOUNCE_MILLIS);
                proximityRunnable = runnable;
            }
            Context applicationContext = context.getApplicationContext();
            ProximityScreenController.stateListener = new ScreenStateListener(applicationContext, 0);
            // Evaluates the current route straight away instead of waiting for a listener or the
            // runnable.
            updateProximityProtection(context);
        }
        catch (Exception error)
        {
            releaseWakeLock();
            Log.w(LOG_TAG, "Proximity protection unavailable", error);
        }
    }
}
