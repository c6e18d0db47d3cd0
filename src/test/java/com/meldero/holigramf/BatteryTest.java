/*
 * Drives the battery channel through AppHost. It fakes the charge counter and capacity, then moves
 * the app from foreground to paused to screen off, with app time passing in each state. It checks
 * each bucket's time and drain, then shows that time spent plugged in lands outside the buckets
 * and that reset empties them.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BatteryStateTracker;

/** Time and charge spent unplugged, in buckets by fg/bg/off state. */
@RunWith(RobolectricTestRunner.class)
public class BatteryTest {
    private static final String CHANNEL = "com.meldero.holigramf/battery";

    private static Map<?, ?> bucket(Map<?, ?> stats, String mode) {
        return (Map<?, ?>) ((Map<?, ?>) stats.get("modes")).get(mode);
    }

    /** The bucket's time; each channel call lets 10 ms of app time pass. */
    private static void assertMs(long expected, Map<?, ?> stats, String mode) {
        // The 30 ms slack absorbs the app time that the waited channel calls themselves let pass.
        assertEquals(expected, (Long) bucket(stats, mode).get("elapsedMs"), 30);
    }

    @Test
    public void unpluggedTimeIsBucketedByStateAndPluggedTimeIsNot() {
        // appContext is static, so it is cleared before start to keep a value from another test
        // out of this run.
        BatteryStateTracker.appContext = null;
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        BatteryManager battery = host.app.getSystemService(BatteryManager.class);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 3_000_000);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // Reset runs after the fake values are set, so the baseline is 3,000,000 µAh at 80%.
        host.call(CHANNEL, "reset", null);

        host.idle(1000);
        host.controller.pause();
        host.idle(2000);
        // Both the non-interactive flag and the broadcast are set; idle(0) delivers the broadcast
        // before the charge drops, so the drop is counted in off.
        shadowOf(host.app.getSystemService(PowerManager.class)).setIsInteractive(false);
        host.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        host.idle(0);
        // A drop of 50,000 µAh and 2 points while off; fg saw no change, hence its zero.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_950_000);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 78);
        host.idle(3000);

        Map<?, ?> stats = (Map<?, ?>) host.call(CHANNEL, "stats", null).value;
        assertMs(1000, stats, "fg");
        assertEquals(0L, bucket(stats, "fg").get("drainChargeUah"));
        assertMs(2000, stats, "bg");
        assertMs(3000, stats, "off");
        // Kept to show that time plugged in does not grow the off bucket.
        Object off = bucket(stats, "off").get("elapsedMs");
        assertEquals(50_000L, bucket(stats, "off").get("drainChargeUah"));
        assertEquals(2, bucket(stats, "off").get("deltaPercent"));

        // Plugged in: the time goes to unattributedMs, no bucket grows.
        host.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        host.app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        host.idle(0);
        // Five seconds plugged in, expected in unattributedMs.
        host.idle(5000);
        stats = (Map<?, ?>) host.call(CHANNEL, "stats", null).value;
        assertEquals(off, bucket(stats, "off").get("elapsedMs"));
        assertEquals(5000, (Long) stats.get("unattributedMs"), 30);

        host.call(CHANNEL, "reset", null);
        assertEquals(Map.of(), ((Map<?, ?>) host.call(CHANNEL, "stats", null).value).get("modes"));
    }
}
