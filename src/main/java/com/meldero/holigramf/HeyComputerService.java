package com.meldero.holigramf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.util.Log;

import unnamed.DispatchRunnable;
import unnamed.NullSafeEquals;
import unnamed.HeyComputerPrefs;

/**
 * The Hey Computer foreground service. While enabled it runs a listener thread
 * under an ongoing notification with a Stop action.
 */
public final class HeyComputerService extends Service {

    /** The running service, or null. */
    public static volatile HeyComputerService instance;

    /** While set, no listener thread is started. */
    public static volatile boolean paused;
    /** Kotlin's companion reference; nothing is kept in it. */
    public static final HeyComputerService Companion = null;
    public volatile boolean listening;
    public volatile Thread listenerThread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared again in onDestroy.
        instance = this;
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel(
                "hey-computer", "Hey Computer",
                NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // The Stop action is handed to HeyComputerPrefs.stop and posts no notification.
        if (NullSafeEquals.areEqual(action, "com.meldero.holigramf.HEY_COMPUTER_STOP")) {
            HeyComputerPrefs.stop(this);
            return START_NOT_STICKY;
        }

        // FLAG_IMMUTABLE: Android 12 and later require every PendingIntent to declare its
        // mutability.
        PendingIntent stop = PendingIntent.getService(this, 1,
                new Intent(this, HeyComputerService.class)
                        .setAction("com.meldero.holigramf.HEY_COMPUTER_STOP"),
                PendingIntent.FLAG_IMMUTABLE);
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent tap = open != null
                ? PendingIntent.getActivity(this, 2, open, PendingIntent.FLAG_IMMUTABLE)
                : null;

        // The app's notification icon if it ships one, else a stock microphone icon.
        int identifier = getResources().getIdentifier("ic_notification", "drawable", getPackageName());
        int smallIcon = identifier != 0 ? identifier : android.R.drawable.ic_btn_speak_now;

        Notification notification = new Notification.Builder(this, "hey-computer")
                .setSmallIcon(smallIcon)
                .setContentTitle("Listening for \u201CHey Computer\u201D")
                .setContentText(
                        "Nothing leaves your phone until it hears \u201Ccomputer\u201D.")
                .setContentIntent(tap).setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Stop", stop).build())
                .build();

        try {
            // On failure, the exception's simple class name is stored under "error" in
            // HeyComputerPrefs.
            startForeground(7420, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } catch (Exception e) {
            Log.w("HeyComputer", "foreground refused", e);
            HeyComputerPrefs.prefs(this).edit()
                    .putString("error", e.getClass().getSimpleName()).apply();
            stopSelf();
            return START_NOT_STICKY;
        }

        // Checked after startForeground, so a start while disabled briefly enters the foreground,
        // then removes its notification and stops.
        if (!HeyComputerPrefs.prefs(this).getBoolean("enabled", false)) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return START_NOT_STICKY;
        }

        startListening();
        // After a process kill the system restarts with a null intent. That is not the Stop
        // action, so the enabled check runs again.
        return START_STICKY;
    }

    /** Start the listener thread, replacing any one already running. */
    public synchronized void startListening() {
        // Both methods are synchronized on the service, so starts and stops cannot interleave.
        // Stopping first keeps at most one listener thread.
        stopListening();
        // Paused or disabled leaves no thread running, since the old one was already stopped.
        if (paused || !HeyComputerPrefs.prefs(this)
                .getBoolean("enabled", false)) return;

        Thread t = new Thread(new DispatchRunnable(this, 15), "hey-computer");
        t.start();
        listenerThread = t;
    }

    /** Interrupt the listener thread and wait up to 800 ms for it to end. */
    public synchronized void stopListening() {
        Thread t = listenerThread;
        if (t == null) return;
        // Cleared before interrupting, so a second call returns at once.
        listenerThread = null;
        t.interrupt();
        try {
            // Waits at most 800 ms. A thread still running after that is no longer referenced.
            t.join(800);
        } catch (InterruptedException ignored) {
        }
    }

    /** Pauses listening while a call is active and resumes it after the last call ends. */
    public synchronized void updateState() {
        if (paused) stopListening();
        else if (listenerThread == null) startListening();
    }

    @Override
    public void onDestroy() {
        instance = null;
        stopListening();
        super.onDestroy();
    }
}
