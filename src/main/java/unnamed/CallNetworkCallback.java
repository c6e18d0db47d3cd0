package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/** During a call, a new default network re-takes the call's Wi-Fi and wake locks if they were lost. */
public final class CallNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;

    public CallNetworkCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        if (CallAudioManager.activeCallId != null) CallAudioManager.acquireLocks(context);
    }
}
