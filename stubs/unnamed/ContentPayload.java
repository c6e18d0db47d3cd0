package unnamed;

/** Stand-in for the payload that ContentReceiver receives: its content. */
public class ContentPayload {
    public ContentInfo content;
}
