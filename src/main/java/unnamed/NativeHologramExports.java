package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * The second network ("net2") a native voice call may send on: requestFrames asks Android for a
 * cellular path beside Wi-Fi; frameCount counts how often one became available.
 */
public final class NativeHologramExports {
    public static volatile int frameCount;
    public static ConnectivityManager.NetworkCallback callback;

    public static synchronized void requestFrames(Context context) {
        if (callback != null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback created = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network available) {
                frameCount++;
            }
        };
        // Kept only once the request is in, so a refused request can be asked again.
        manager.requestNetwork(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), created);
        callback = created;
    }
}
