package unnamed;

import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

/** Stand-in for androidx.core's NotificationCompat.BubbleMetadata: what the platform one takes. */
public class BubbleInfo {
    public PendingIntent contentIntent;
    public PendingIntent deleteIntent;
    public IconCompat iconProvider;
    public int desiredHeight;
    public int flags;
}
