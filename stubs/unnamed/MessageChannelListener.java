package unnamed;

/** Stand-in for Media3's RtspClient message listener. */
public class MessageChannelListener {
    public MessageChannelListener(RtspClient client) {
    }
}
