package unnamed;

import android.os.VibratorManager;

/** Small logging and system-service helpers shared by the app and its bundled parts. */
public final class Logger2 {
    /** The vibrator manager behind Context.VIBRATOR_MANAGER_SERVICE (API 31+). */
    public static VibratorManager asVibratorManager(Object service) {
        return (VibratorManager) service;
    }
}
