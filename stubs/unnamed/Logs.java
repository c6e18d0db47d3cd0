package unnamed;

import android.util.Log;

/** Stand-in for Media3's Log wrapper. */
public final class Logs {
    private Logs() {}

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
