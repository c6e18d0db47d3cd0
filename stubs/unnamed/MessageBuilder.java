package unnamed;

/** Stand-in for protobuf-lite's GeneratedMessageLite.Builder of the given kind. */
public class MessageBuilder {
    public MessageBuilder(int kind, Object defaultInstance) {}
}
