package unnamed;

import android.content.Context;
import android.content.Intent;

import com.meldero.holigramf.HeyComputerService;

import java.util.LinkedHashSet;

/** The calls that pause "Hey Computer"; guarded by its own monitor. */
public final class WakeHotwordDetector {
    public static final LinkedHashSet activeCalls = new LinkedHashSet();

    /** After the last call ends, restarts the enabled listener if its service is gone. */
    public static void updateListening(Context context) {
        boolean inCall;
        synchronized (activeCalls) {
            inCall = !activeCalls.isEmpty();
        }
        if (inCall || HeyComputerService.instance != null
                || !HeyComputerPrefs.prefs(context).getBoolean("enabled", false)) return;
        try {
            ServiceStarter.startForegroundService(context, new Intent(context, HeyComputerService.class));
        } catch (Exception ignored) {
        }
    }
}
