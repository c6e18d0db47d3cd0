package unnamed;

/** Stand-in for Media3's EventMessage: scheme, value, duration, id and payload. */
public class MessageHeader {
    public String key;
    public String value;
    public long timestamp;
    public long sequence;
    public byte[] payload;
}
