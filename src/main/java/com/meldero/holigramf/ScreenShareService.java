/*
 * Runs the screen-share foreground service. onStartCommand reads the static activeShareToken and
 * pendingResult, so both must be set before the start request. It posts a low-importance ongoing
 * notification and promotes the service to the foreground. The callback gets success after
 * startForeground, or an error if any step throws; on an error the service also clears the shared
 * token and stops itself.
 */
package com.meldero.holigramf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import unnamed.FrameCallback;
import unnamed.NullSafeEquals;

/**
 * Foreground service that runs with an ongoing notification while the screen is being shared.
 *
 * <p>A static `activeShareToken` tracks which share session the service was started for, so
 * that destroying the service only clears the token it was started with.
 */
public final class ScreenShareService extends Service {
  private static final String CHANNEL_ID = "screen-sharing";
  private static final int NOTIFICATION_ID = 1042;
  public static FrameCallback pendingResult;
  public static String activeShareToken;

  public String serviceShareToken;

  @Override
  public final IBinder onBind(Intent intent) {
    // Binding is not supported, so clients can only start this service.
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    serviceShareToken = activeShareToken;
    FrameCallback result = pendingResult;
    // Clearing the static slot ties the callback to this start alone, so a later start cannot
    // answer it a second time.
    pendingResult = null;
    try {
      var mgr = getSystemService(NotificationManager.class);
      // Notification channels exist only from O. Creating a channel again with the same id is
      // allowed by the platform.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        mgr.createNotificationChannel(
            new NotificationChannel(CHANNEL_ID, "Screen sharing", NotificationManager.IMPORTANCE_LOW));
      }
      var builder = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O ? new Notification.Builder(this, CHANNEL_ID)
          : new Notification.Builder(this);
      var notif = builder
          .setSmallIcon(android.R.drawable.presence_video_online)
          .setContentTitle("Hologram is sharing your screen")
          .setContentText("Return to the call to stop sharing")
          .setOngoing(true)
          .build();
      // From Q the media-projection foreground type is declared together with the notification.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        startForeground(NOTIFICATION_ID, notif, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
      } else {
        startForeground(NOTIFICATION_ID, notif);
      }
      if (result != null) result.success(null);
    } catch (Exception e) {
      activeShareToken = null;
      if (result != null) result.error("screen_share", e.getMessage(), null);
      stopSelf();
    }
    // START_NOT_STICKY keeps the system from restarting the service after it is killed.
    return START_NOT_STICKY;
  }

  @Override
  public final void onDestroy() {
    if (NullSafeEquals.areEqual(activeShareToken, serviceShareToken)) {
      activeShareToken = null;
    }
    super.onDestroy();
  }

}
