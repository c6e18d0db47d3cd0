/*
 * Re-runs the proximity protection check with its context whenever the communication device
 * changes, whatever kind the listener was built with.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/** Communication device changes; 0: re-checks proximity protection for the new output. */
public final class CommunicationListener implements AudioManager.OnCommunicationDeviceChangedListener {
    public final Context context;
    public final int kind;

    public CommunicationListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        ProximityProtection.updateProximityProtection(context);
    }
}
