package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

import androidx.core.graphics.drawable.IconCompat;

/** androidx.core's BubbleMetadata under the field names ChatHeadsPlugin sets; the same as BubbleInfo. */
public final class BubbleSpec extends BubbleInfo {
    public PendingIntent pendingIntent;
    public IconCompat icon;

    public Notification.BubbleMetadata toPlatform() {
        contentIntent = pendingIntent;
        iconProvider = icon;
        return BubbleMetadataFactory.buildBubbleMetadata(this);
    }
}
