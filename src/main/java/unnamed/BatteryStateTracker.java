/*
 * Records battery drain, CPU time and elapsed time for the device states seen while running on
 * battery. attach registers a screen and power receiver once and takes the first snapshot.
 * accumulate compares a fresh snapshot with lastSnapshot and adds the difference to one bucket
 * keyed by screen/foreground mode and one keyed by the full state key. setForeground and
 * setTracked call accumulate before they change state that feeds the key, then take a new
 * baseline, so each interval is credited to the state that held during it. Time spent plugged in
 * only adds to deferredElapsed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeSet;

public final class BatteryStateTracker {
    /**
     * Stays null until attach runs; captureSnapshot, setForeground and setTracked treat null as
     * "not attached" and do nothing.
     */
    public static Context appContext;
    /**
     * Total milliseconds of intervals where either endpoint was plugged in; these intervals reach
     * no bucket.
     */
    public static long deferredElapsed;
    public static boolean foreground;
    public static BatterySnapshot lastSnapshot;
    /**
     * Becomes part of the state key; accumulate collapses any value of 2 or more into "2+".
     */
    public static int activeCount;

    public static final BatteryStateTracker INSTANCE = new BatteryStateTracker();

    /**
     * Buckets keyed by snapshot mode ("off", "fg" or "bg"); this map has no size cap.
     */
    public static final LinkedHashMap appStats = new LinkedHashMap();

    /**
     * Buckets keyed by the composite state key; accumulate stops adding new keys once 24 exist.
     */
    public static final LinkedHashMap uidStats = new LinkedHashMap();

    /**
     * A sorted set, so the joined names in the key do not depend on the order in which names were
     * added.
     */
    public static final TreeSet trackedNames;

    static {
        TreeSet names = new TreeSet();
        ArrayUtils.toCollection(new String[0], names);
        trackedNames = names;
    }

    /**
     * Goes verbatim into the state key between the mode and the count.
     */
    public static String processInfo = "?";

    public static final BatteryReceiver receiver = new BatteryReceiver();

    /**
     * The receiver and the first baseline are set up only on the first call. Every call, including
     * repeats, builds a new ChannelSink for the callback. A null callback fails at getClass.
     */
    public final synchronized void attach(Context context, EngineMessenger callback) {
        callback.getClass();
        if (appContext == null) {
            appContext = context.getApplicationContext();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            // Context.RECEIVER_NOT_EXPORTED exists only from API 33 (TIRAMISU). Older releases use
            // the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(receiver, intentFilter);
            }
            lastSnapshot = captureSnapshot();
        }
        new ChannelSink(callback, "com.meldero.holigramf/battery").setHandler(new Logger2(19));
    }

    public final synchronized void accumulate() {
        BatterySnapshot current = captureSnapshot();
        if (current == null) {
            return;
        }
        // lastSnapshot is replaced before the checks below, so an interval that is skipped or
        // deferred is never counted again later.
        BatterySnapshot batterySnapshot = lastSnapshot;
        lastSnapshot = current;
        if (batterySnapshot == null) {
            return;
        }
        long elapsed = current.elapsed - batterySnapshot.elapsed;
        // A zero or negative gap between the two elapsedRealtime readings adds nothing and does
        // not count as a sample.
        if (elapsed <= 0L) {
            return;
        }
        // Only intervals with both endpoints unplugged are measured. The interval is credited to
        // the previous snapshot's state, because that state held while the time passed.
        if (!batterySnapshot.plugged && !current.plugged) {
            BatteryStats batteryStats = (BatteryStats) uidStats.get(batterySnapshot.key);
            if (batteryStats == null) {
                // Per-state statistics are capped at 24 entries.
                if (uidStats.size() < 24) {
                    batteryStats = new BatteryStats();
                    uidStats.put(batterySnapshot.key, batteryStats);
                } else {
                    // When the per-key map is full, a new key gets no bucket, and the interval is
                    // credited only to the mode bucket.
                    batteryStats = null;
                }
            }
            BatteryStats modeStats = (BatteryStats) appStats.get(batterySnapshot.mode);
            if (modeStats == null) {
                modeStats = new BatteryStats();
                appStats.put(batterySnapshot.mode, modeStats);
            }
            // Removes the missing per-key bucket, so the loop updates one or two buckets.
            ArrayList list = ArrayUtils.filterNotNull(new BatteryStats[] {modeStats, batteryStats});
            int size = list.size();
            int index = 0;
            while (index < size) {
                BatteryStats bucket = (BatteryStats) list.get(index);
                index++;
                bucket.elapsedMs += elapsed;
                long cpuTotal = bucket.cpuTimeMs;
                // Negative CPU deltas are clamped to 0. Example: previous 500 ms and current 800
                // ms add 300 ms.
                long cpuDelta = current.cpuTimeMs - batterySnapshot.cpuTimeMs;
                if (cpuDelta < 0L) {
                    cpuDelta = 0L;
                }
                bucket.cpuTimeMs = cpuTotal + cpuDelta;
                bucket.sampleCount++;
                Long startCharge = batterySnapshot.chargeUah;
                // Drain and percent need readings at both endpoints. Example: a charge of
                // 3,000,000 falling to 2,990,000 µAh adds 10,000, and a capacity of 80 falling to
                // 79 adds 1 to deltaPercent.
                if (startCharge != null && current.chargeUah != null) {
                    long drain = bucket.drainChargeUah;
                    bucket.drainChargeUah = startCharge - current.chargeUah + drain;
                }
                Integer startCapacity = batterySnapshot.capacity;
                if (startCapacity != null && current.capacity != null) {
                    int delta = bucket.deltaPercent;
                    bucket.deltaPercent = startCapacity.intValue() - current.capacity.intValue() + delta;
                }
            }
            return;
        }
        deferredElapsed += elapsed;
    }

    public static BatterySnapshot captureSnapshot() {
        boolean chargeKnown;
        Long chargeUah;
        Integer capacity;
        Intent intent;
        Context context = appContext;
        String mode = "off";
        // Returns null before attach or without a BatteryManager. accumulate then skips the
        // sample, and setForeground or setTracked store a null baseline.
        if (context == null) {
            return null;
        }

        BatteryManager batteryManager = (BatteryManager) context.getSystemService(BatteryManager.class);
        if (batteryManager == null) {
            return null;
        }

        int chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        boolean plugged = true;
        int capacityPercent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Registering a null receiver returns the sticky BATTERY_CHANGED intent without
        // subscribing. A "plugged" extra of 0, or no intent at all, means running on battery.
        intent =
                context.registerReceiver(
                        null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if ((intent == null ? 0 : intent.getIntExtra("plugged", 0)) == 0) {
            plugged = false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(PowerManager.class);
        // A non-interactive screen gives "off". When PowerManager is unavailable, the mode falls
        // through to "fg" or "bg".
        if (powerManager != null ? !powerManager.isInteractive() : false) {
            mode = "off";
        } else {
            mode = foreground ? "fg" : "bg";
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A charge counter of zero or below is treated as unknown (null).
        if (chargeCounter > 0) {
            chargeKnown = true;
        } else {
            chargeKnown = false;
        }
        if (!chargeKnown || chargeCounter == Integer.MIN_VALUE) {
            chargeUah = null;
        } else {
            chargeUah = Long.valueOf(chargeCounter);
        }
        // Capacity is kept only within 0..100; any other reading becomes null.
        if (capacityPercent < 0 || capacityPercent >= 101) {
            capacity = null;
        } else {
            capacity = capacityPercent;
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();

        String info = processInfo;
        int count = activeCount;

        String join = CollectionUtils.join(trackedNames, "+", null, null, null, 62);

        // The key starts as mode|processInfo|count, for example "fg|?|2+" with activeCount 3. The
        // "|" separator and the joined tracked names follow after that prefix.
        return new BatterySnapshot(
                elapsedRealtime,
                chargeUah,
                capacity,
                elapsedCpuTime,
                plugged,
                mode,
                Utils.concat(
                        new StringBuilder()
                                .append(mode)
                                .append("|")
                                .append(info)
                                .append("|")
                                .append(count >= 2 ? "2+" : String.valueOf(count)),
                        "|",
                        join));
    }

    public final void setForeground(boolean isForeground) {
        // Returns when not attached or when the value is unchanged. This way a repeated call
        // neither splits an interval nor resets the baseline.
        if (appContext == null || foreground == isForeground) {
            return;
        }
        // Flushes the time so far under the old mode before the flag flips. The new baseline then
        // opens an interval under the new mode.
        accumulate();
        synchronized (this) {
            foreground = isForeground;
            lastSnapshot = captureSnapshot();
        }
    }

    public final void setTracked(String name, boolean tracked) {
        if (appContext == null) {
            return;
        }
        // Flushes and rebaselines on every call, even when adding a name already present or
        // removing an absent one.
        accumulate();
        synchronized (this) {
            if (tracked) {
                trackedNames.add(name);
            } else {
                trackedNames.remove(name);
            }
            lastSnapshot = captureSnapshot();
        }
    }
}
