package unnamed;

import android.os.Looper;

/** Stand-in for CameraX's Threads.checkMainThread. */
public class ThreadChecks {
    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException("Not in application's main thread");
    }
}
