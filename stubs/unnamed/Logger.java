package unnamed;

import android.util.Log;

/** Stand-in for the bundled libraries' logging helper. */
public final class Logger {
    private Logger() {}

    public static void logError(Throwable e) {
        Log.e("Logger", "error", e);
    }

    public static void logUnsupported(Object value, String message) {
        Log.w("CXCP", message + value);
    }

    /** Logs the message followed by the value. */
    public static void j(Object value, String message) {
        Log.w("Logger", message + value);
    }
}
