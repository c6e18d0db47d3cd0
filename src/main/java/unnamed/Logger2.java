package unnamed;

import android.os.VibratorManager;

/**
 * Small logging and system-service helpers shared by the app and its bundled parts; as a
 * channel handler (kind 19) it answers the battery channel from BatteryStateTracker's buckets.
 */
public final class Logger2 implements MethodCallHandler {
    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    /** Battery channel: "stats" settles the open interval and returns the buckets; "reset" clears them. */
    @Override
    public void onMethodCall(MethodCall call, FlutterResult result) {
        if (kind != 19) {
            result.notImplemented();
            return;
        }
        BatteryStateTracker tracker = BatteryStateTracker.INSTANCE;
        switch (call.method) {
            case "stats": {
                tracker.accumulate();
                synchronized (tracker) {
                    result.success(MapFactory.mapOf(
                            new NamedValue("modes", statsMap(BatteryStateTracker.appStats)),
                            new NamedValue("keys", statsMap(BatteryStateTracker.uidStats)),
                            new NamedValue("unattributedMs", BatteryStateTracker.deferredElapsed)));
                }
                return;
            }
            case "reset": {
                synchronized (tracker) {
                    BatteryStateTracker.appStats.clear();
                    BatteryStateTracker.uidStats.clear();
                    BatteryStateTracker.deferredElapsed = 0;
                    BatteryStateTracker.lastSnapshot = BatteryStateTracker.captureSnapshot();
                }
                result.success(null);
                return;
            }
            default:
                result.notImplemented();
        }
    }

    private static java.util.Map statsMap(java.util.Map buckets) {
        java.util.LinkedHashMap out = new java.util.LinkedHashMap();
        for (Object entry : buckets.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            out.put(e.getKey(), ((BatteryStats) e.getValue()).toMap());
        }
        return out;
    }
    /** The vibrator manager behind Context.VIBRATOR_MANAGER_SERVICE (API 31+). */
    public static VibratorManager asVibratorManager(Object service) {
        return (VibratorManager) service;
    }

    /** Logs an error message of a bundled part. */
    public static void error(String message) {
        android.util.Log.e("Logger2", message);
    }

    public static void logError(String message) {
        error(message);
    }

    /** Kotlin's error(): fails with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Logs a warning of the app's own parts. */
    public static void logWarning(String message) {
        android.util.Log.w("Logger2", message);
    }

    public static void reportError(String message) {
        error(message);
    }

    public static void warn(String message) {
        logWarning(message);
    }
}
