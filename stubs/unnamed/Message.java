package unnamed;

/** Stand-in for androidx.core's NotificationCompat.MessagingStyle.Message. */
public final class Message {
    public final CharSequence text;
    public final long timestamp;
    public final Person person;

    public Message(CharSequence text, long timestamp, Person person) {
        this.text = text;
        this.timestamp = timestamp;
        this.person = person;
    }
}
