package unnamed;

/** Stand-in for protobuf-lite's MessageLite. */
public interface MessageValue extends MessageView {}
