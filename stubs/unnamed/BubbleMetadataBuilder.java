package unnamed;

import android.app.PendingIntent;

/** Stand-in for androidx.core's NotificationCompat.BubbleMetadata.Builder: flag 1 auto-expands, 2 suppresses the notification. */
public final class BubbleMetadataBuilder {
    public PendingIntent deleteIntent;
    public int desiredHeight;
    public int flags;

    public BubbleMetadataBuilder(int flags) {
        this.flags = flags;
    }
}
