package com.meldero.holigramf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.Collection;
import java.util.LinkedHashSet;

import unnamed.AppPermissions;
import unnamed.BatteryStateTracker;

/**
 * Foreground service that keeps the process running while a call is in progress.
 * It shows an ongoing notification and holds a partial wake lock until it is destroyed.
 */
public final class CallKeepAliveService extends Service {

    private static final String CHANNEL_ID = "ongoing-call";
    private static final int NOTIFICATION_ID = 1044;

    // Ids of the calls in progress; guarded by its own monitor.
    public static final LinkedHashSet activeCalls = new LinkedHashSet<>();
    // When it contains every id in activeCalls, the notification uses the ic_voice_call icon.
    public static final LinkedHashSet connectedCalls = new LinkedHashSet<>();

    public PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channels exist only from Android O. Creating one that already exists with this id keeps
        // the existing channel, so this is repeated on every start.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, "Ongoing call", NotificationManager.IMPORTANCE_LOW));
        }

        // Tapping the notification opens the app.
        PendingIntent contentIntent = null;
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            contentIntent = PendingIntent.getActivity(
                    this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        }

        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID)
                : new Notification.Builder(this);

        // Use the app's "ic_voice_call" drawable when every active call is connected
        // and the app ships one; otherwise the stock outgoing-call icon.
        int smallIcon;
        Collection calls = activeCalls;
        // connectedCalls is read under activeCalls' monitor as well, so both sets are seen in one
        // consistent state.
        synchronized (calls) {
            smallIcon = android.R.drawable.sym_call_outgoing;
            // containsAll is true for an empty set, so no calls must not count as all calls
            // connected.
            if (!calls.isEmpty() && connectedCalls.containsAll(calls)) {
                int voiceCallIcon = getResources().getIdentifier(
                    "ic_voice_call", "drawable", getPackageName());
                // getIdentifier returns 0 when the app ships no drawable by that name.
                if (voiceCallIcon != 0) {
                    smallIcon = voiceCallIcon;
                }
            }
        }
        Notification notification = builder
                .setSmallIcon(smallIcon)
                .setContentTitle("Hologram call in progress")
                .setContentText("Tap to return to the call")
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Microphone and camera types are added only when their permission is held.
                // Requesting a type without its permission can make startForeground throw.
                int types = ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
                if (AppPermissions.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                    types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
                if (AppPermissions.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
                startForeground(NOTIFICATION_ID, notification, types);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            // If the foreground start is refused, the service stops, and no wake lock is taken.
            stopSelf();
            return START_NOT_STICKY;
        }

        // Keep the CPU running with the screen off while the call lasts.
        if (wakeLock == null) {
            PowerManager power = getSystemService(PowerManager.class);
            // The acquire below times out after 4 h (4 * 60 * 60 * 1000 = 14,400,000 ms), so a
            // longer call runs without the lock. The null check above means repeated start
            // commands keep this single lock.
            PowerManager.WakeLock wake = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hologram:call");
            // Safety cap so the CPU cannot be held awake forever.
            wake.acquire(4 * 60 * 60 * 1000L);
            wakeLock = wake;

            BatteryStateTracker.INSTANCE.setTracked("call", true);
        }
        // Not restarted by the system if the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The lock may already have timed out, and releasing a lock that is not held throws.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        wakeLock = null;
        BatteryStateTracker.INSTANCE.setTracked("call", false);
        super.onDestroy();
    }
}
