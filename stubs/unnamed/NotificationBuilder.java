package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for androidx.core's NotificationCompat.Builder: the fields the app sets, handed on to
 * the platform Notification.Builder. {@code notification} carries the small icon, delete intent and flags.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<Person> persons = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String shortcutId;
    public LocusId locusId;
    public BubbleSpec bubbleMetadata;
    public String category;
    public int priority;
    public int visibility;
    public PendingIntent contentIntent;
    public Bundle extras;
    public boolean silent;
    private MessagingStyle style;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts are cut at 5120 characters. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void setStyle(MessagingStyle style) {
        this.style = style;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    public void setLargeIcon(Bitmap icon) {
        largeIcon = icon;
    }

    /**
     * Only the fields read here reach Notification.Builder: icon, title, text, shortcut, category,
     * priority, visibility, intents, large icon, locus, persons, style, bubble, extras and flags.
     * androidx's builder also carries actions, timestamps, sounds and more.
     */
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText)
                .setShortcutId(shortcutId).setCategory(category).setPriority(priority).setVisibility(visibility)
                .setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent).setLargeIcon(largeIcon);
        if (locusId != null) builder.setLocusId(locusId.toLocusId());
        for (Person person : persons) builder.addPerson(person.toAndroidPerson());
        if (style != null) builder.setStyle(style.toPlatform());
        if (bubbleMetadata != null) builder.setBubbleMetadata(bubbleMetadata.toPlatform());
        if (extras != null) builder.addExtras(extras);
        // Silent as androidx makes it: a group that alerts only for its summary.
        if (silent) builder.setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
