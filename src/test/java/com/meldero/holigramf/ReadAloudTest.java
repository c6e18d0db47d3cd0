/*
 * Checks that the read-aloud channel's start runs ReadAloudService in the foreground with
 * notification 1043 on the "read-aloud" notification channel. It also checks that the service
 * holds a wake lock and registers "read-aloud" with BatteryStateTracker, and that stop undoes all
 * three. Separately, it checks that the watch channel answers every method as not implemented.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import unnamed.BatteryStateTracker;

/** Read aloud keeps a foreground service alive; the watch channel answers nothing. */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {
    private static final String CHANNEL = "com.meldero.holigramf/read-aloud";

    @Test
    public void startRunsTheServiceInTheForegroundAndStopEndsIt() {
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.call(CHANNEL, "start", null).done);
        host.idle(0);
        // host.services maps each service component to a reference, and get() yields the running
        // instance. After stop the entry is gone.
        ReadAloudService service = (ReadAloudService)
                host.services.get(new ComponentName(host.app, ReadAloudService.class)).get();
        assertEquals(1043, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("read-aloud", shadowOf(service).getLastForegroundNotification().getChannelId());
        // The lock is kept in a variable before stop, so the release check below reads this same
        // lock and not a later one.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertTrue(BatteryStateTracker.trackedNames.contains("read-aloud"));

        assertTrue(host.call(CHANNEL, "stop", null).done);
        host.idle(0);
        assertNull(host.services.get(new ComponentName(host.app, ReadAloudService.class)));
        assertFalse(lock.isHeld());
        assertFalse(BatteryStateTracker.trackedNames.contains("read-aloud"));
        // Methods other than start and stop are not handled.
        assertTrue(host.call(CHANNEL, "pause", null).notImplemented);
    }

    @Test
    public void watchAnswersEveryCallAsUnhandled() {
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        assertTrue(host.call("com.meldero.holigramf/watch", "status", null).notImplemented);
        // The call stays unhandled even when it carries a payload.
        assertTrue(host.call("com.meldero.holigramf/watch", "send", "{}").notImplemented);
    }
}
