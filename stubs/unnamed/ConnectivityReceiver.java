package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for Media3's NetworkTypeObserver receiver: its monitor. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final Object monitor;

    public ConnectivityReceiver(Object monitor, int mode) {
        this.monitor = monitor;
    }

    /**
     * Empty; Media3's receiver updates the network type.
     */
    @Override
    public void onReceive(Context context, Intent intent) {}
}
