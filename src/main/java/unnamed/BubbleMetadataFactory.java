/*
 * Builds platform bubble metadata from a BubbleInfo, or returns null when the info or its content
 * intent is absent.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public abstract class BubbleMetadataFactory {
    public static Notification.BubbleMetadata buildBubbleMetadata(BubbleInfo bubbleInfo) {
        PendingIntent pendingIntent;
        if (bubbleInfo == null || (pendingIntent = bubbleInfo.contentIntent) == null) {
            return null;
        }
        // Bit 1 of flags turns on auto-expand and bit 2 suppresses the notification; flags 3 sets
        // both, flags 0 neither.
        Notification.BubbleMetadata.Builder builder = new Notification.BubbleMetadata.Builder()
                .setIcon(bubbleInfo.iconProvider.toIcon(null)).setIntent(pendingIntent).setDeleteIntent(bubbleInfo.deleteIntent).setAutoExpandBubble((bubbleInfo.flags & 1) != 0).setSuppressNotification((bubbleInfo.flags & 2) != 0);
        int desiredHeight = bubbleInfo.desiredHeight;
        // Zero means no height was given, so setDesiredHeight is skipped.
        if (desiredHeight != 0) {
            builder.setDesiredHeight(desiredHeight);
        }
        return builder.build();
    }
}
