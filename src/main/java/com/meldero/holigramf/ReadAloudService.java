/*
 * Runs read-aloud playback as a foreground media service. Each start posts an ongoing
 * low-importance notification. Once per instance, it takes a partial wake lock that expires after
 * 30 minutes and marks the channel id as tracked in BatteryStateTracker. onDestroy releases the
 * lock and removes that mark. If the platform refuses the foreground start, the service stops
 * itself without taking the lock.
 */
package com.meldero.holigramf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.BatteryStateTracker;

public final class ReadAloudService extends Service {
    public static final int STATIC_MARKER;

    private static final String CHANNEL_ID = "read-aloud";
    private static final int NOTIFICATION_ID = 0x0413;
    /** Wake lock self-bounds at 30 min. */
    private static final long WAKE_LOCK_TIMEOUT_MS = 30L * 60L * 1000L;

    static {
        STATIC_MARKER = 0;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Start-only service: binding returns no interface.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from API 26. Creating one again with the same id on
        // later starts leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class)
                    .createNotificationChannel(
                            new NotificationChannel(CHANNEL_ID, "Reading aloud",
                                    NotificationManager.IMPORTANCE_LOW));
        }

        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent tap = null;
        // Without a launch intent the notification simply has no tap action.
        if (launch != null) {
            tap = PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        }

        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID)
                : new Notification.Builder(this);
        Notification notification = builder
                .setSmallIcon(android.R.drawable.ic_lock_silent_mode_off)
                .setContentTitle("Reading a message aloud")
                .setContentIntent(tap)
                .setOngoing(true)
                .build();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the media-playback foreground type is passed along with the
                // notification.
                startForeground(NOTIFICATION_ID, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            // Foreground start refused: stop instead of crashing.
            stopSelf();
            return START_NOT_STICKY;
        }

        // The null check keeps a single lock across repeated starts. The timeout is 30 × 60 × 1000
        // = 1,800,000 ms.
        if (wakeLock == null) {
            PowerManager pm = getSystemService(PowerManager.class);
            PowerManager.WakeLock lock =
                    pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hologram:read-aloud");
            lock.acquire(WAKE_LOCK_TIMEOUT_MS);
            wakeLock = lock;
            BatteryStateTracker.INSTANCE.setTracked(CHANNEL_ID, true);
        }
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process.
        return START_NOT_STICKY;
    }

    public PowerManager.WakeLock wakeLock;

    @Override
    public final void onDestroy() {
        // isHeld is checked because the timeout may already have released the lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        BatteryStateTracker.INSTANCE.setTracked(CHANNEL_ID, false);
        super.onDestroy();
    }
}
