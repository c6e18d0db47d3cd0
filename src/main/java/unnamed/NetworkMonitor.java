package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;

/** The network callback a call registers while its audio session runs. */
public final class NetworkMonitor {
    public static CallNetworkCallback callback;
    public static long registeredAt;

    /** Registers the call's default-network callback once; CallAudioManager.releaseAudio undoes it. */
    public static synchronized void register(Context context) {
        if (callback != null) return;
        Context app = context.getApplicationContext();
        try {
            CallNetworkCallback created = new CallNetworkCallback(app);
            ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .registerDefaultNetworkCallback(created);
            callback = created;
            registeredAt = SystemClock.elapsedRealtime();
        } catch (Exception ignored) {
        }
    }

    /** Media3 NetworkTypeObserver's update as DispatchRunnable2 kind 17 sends it; the app keeps no type. */
    public void onNetworkType(int networkType) {
    }
}
