package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx.core's NotificationManagerCompat, handed on to NotificationManager. */
public final class NotificationManagerCompat {
    public final Context context;

    public NotificationManagerCompat(Context context) {
        this.context = context;
    }

    public void notify(String tag, int id, Notification notification) {
        context.getSystemService(NotificationManager.class).notify(tag, id, notification);
    }
}
