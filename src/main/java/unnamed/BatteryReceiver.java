package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Closes the battery interval at each screen or power change, so the new state starts fresh. */
public final class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryStateTracker.INSTANCE.accumulate();
    }
}
