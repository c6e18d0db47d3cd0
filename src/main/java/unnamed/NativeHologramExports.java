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
    public static volatile Network network;
    public static ConnectivityManager.NetworkCallback callback;

    public static synchronized void requestFrames(Context context) {
        if (callback != null) return;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network available) {
                network = available;
                frameCount++;
            }

            @Override
            public void onLost(Network lost) {
                if (lost.equals(network)) network = null;
            }
        };
        manager.requestNetwork(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(), callback);
    }
}
