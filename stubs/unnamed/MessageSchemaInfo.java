package unnamed;

/** Stand-in for protobuf-lite's RawMessageInfo: a message's schema description. */
public final class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {}
}
