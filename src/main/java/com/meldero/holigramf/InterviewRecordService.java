/*
 * Records an interview as a microphone foreground service with a Stop action. onStartCommand posts
 * the notification and then resolves the target folder from the start intent or the "interview"
 * preferences. It then takes a partial wake lock and starts one recorder thread, which is given
 * this service and the folder. onDestroy clears the recording flag, waits for that thread,
 * releases the wake lock and forgets the saved folder.
 */
package com.meldero.holigramf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.PowerManager;

import java.io.File;

import unnamed.NullSafeEquals;
import unnamed.DispatchTask;

/**
 * Foreground service that records an interview into a folder on the device
 * on a background thread while it runs.
 */
public final class InterviewRecordService extends Service {

    /** The running service, or null. */
    public static volatile InterviewRecordService instance;

    /**
     * The same id is used on every start, so repeated starts update one notification.
     */
    public static final int NOTIFICATION_ID = 7431;
    private static final String CHANNEL = "interview";

    public static volatile double[] levels = new double[] {0, 0};
    public static volatile long startTimeMillis = 0;
    public static volatile String recordingDir;
    public static volatile boolean saving = false;
    public static volatile boolean stopped = false;
    /** Why the last start failed. */
    public static volatile String lastError;

    /**
     * While true, a repeated start command saves the folder but does not launch a second recorder.
     */
    public volatile boolean recording;

    public PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NotificationManager nm = getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel(
                CHANNEL, "Hologram interview", NotificationManager.IMPORTANCE_LOW));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // The notification's Stop action arrives here as a start command; stopSelf leads to
        // onDestroy, which ends the recording.
        if (NullSafeEquals.areEqual(action, "com.meldero.holigramf.INTERVIEW_STOP")) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // FLAG_IMMUTABLE lets the notification fire these intents without being able to change
        // them.
        PendingIntent stop = PendingIntent.getService(this, 1,
                new Intent(this, InterviewRecordService.class)
                        .setAction("com.meldero.holigramf.INTERVIEW_STOP"),
                PendingIntent.FLAG_IMMUTABLE);
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent tap = open != null
                ? PendingIntent.getActivity(this, 2, open, PendingIntent.FLAG_IMMUTABLE)
                : null;

        // The app's notification icon if it ships one, else a stock microphone icon.
        int identifier = getResources().getIdentifier("ic_notification", "drawable", getPackageName());
        int smallIcon = identifier != 0 ? identifier : android.R.drawable.ic_btn_speak_now;

        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(smallIcon)
                .setContentTitle("Recording interview")
                .setContentText("Saved on this phone as it records.")
                .setContentIntent(tap).setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Stop", stop).build())
                .build();
        try {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } catch (Exception e) {
            // Only the exception's simple class name is kept, e.g. "foreground refused:
            // SecurityException", and the service stops without recording.
            lastError = "foreground refused: " + e.getClass().getSimpleName();
            stopSelf();
            return START_NOT_STICKY;
        }

        // A restart hands us no intent, so the folder is remembered.
        SharedPreferences prefs = getSharedPreferences("interview", MODE_PRIVATE);
        String dir = intent != null ? intent.getStringExtra("dir") : null;
        // Falls back to the saved folder when the intent has none, as on a sticky restart with a
        // null intent; with neither, the service stops.
        if (dir == null) dir = prefs.getString("dir", null);
        if (dir == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Saved on every start so that a later restart can find it.
        prefs.edit().putString("dir", dir).apply();

        // When already recording, the running recorder keeps the folder it was started with, even
        // if a different dir was just saved.
        if (recording) return START_STICKY;

        File folder = new File(dir);
        // Creates the folder and any missing parents; an existing folder is left as it is.
        folder.mkdirs();
        PowerManager pm = getSystemService(PowerManager.class);
        // Keep the CPU running with the screen off while recording; released in onDestroy().
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hologram:interview");
        // Acquired with no timeout, so the lock is held until onDestroy releases it.
        wakeLock.acquire();
        recording = true;
        Thread recorder = new Thread(new DispatchTask(25, this, folder), "interview-record");
        recorder.start();
        // The thread reference is stored so that onDestroy can join it.
        recordingThread = recorder;
        return START_STICKY;
    }

    /** The thread writing the recording. */
    public Thread recordingThread;

    @Override
    public void onDestroy() {
        // Signal the recorder to stop and wait up to 1.5 s for it to finish.
        try {
            // The flag is cleared before the join, so the recorder can see it while it is being
            // waited on.
            recording = false;
            Thread t = recordingThread;
            if (t != null) t.join(1500);
            PowerManager.WakeLock wl = wakeLock;
            // wakeLock is still null if the service stopped before recording began.
            if (wl != null && wl.isHeld()) wl.release();
            // Once the folder is forgotten, a later restart with a null intent finds no dir and
            // stops.
            getSharedPreferences("interview", MODE_PRIVATE).edit().remove("dir").apply();
            instance = null;
            super.onDestroy();
        } catch (Throwable thrown) {
            // The checked InterruptedException that join can throw is rethrown unchanged, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates and the
        // method never returns normally.
        throw (T) thrown;
    }
}
