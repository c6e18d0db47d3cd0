package unnamed;

import android.util.Log;

/** Stand-in for CameraX camera-pipe's log switches (tag "CXCP"). */
public final class FeatureFlags {
    public static boolean isEnabled() {
        return isEnabled("CXCP");
    }

    public static boolean isEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isDebugEnabled(String tag) {
        return isEnabled(tag);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
