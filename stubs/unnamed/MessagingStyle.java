package unnamed;

import android.app.Notification;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx.core's NotificationCompat.MessagingStyle, handed on to the platform style. */
public final class MessagingStyle {
    public final Person user;
    public Boolean mIsGroupConversation;
    public final List<Message> mMessages = new ArrayList<>();

    public MessagingStyle(Person user) {
        this.user = user;
    }

    public Notification.MessagingStyle toPlatform() {
        Notification.MessagingStyle style = new Notification.MessagingStyle(user.toAndroidPerson())
                .setGroupConversation(Boolean.TRUE.equals(mIsGroupConversation));
        for (Message message : mMessages) {
            style.addMessage(new Notification.MessagingStyle.Message(message.text, message.timestamp,
                    message.person != null ? message.person.toAndroidPerson() : null));
        }
        return style;
    }
}
