package unnamed;

/** Stand-in for protobuf-lite's MessageLiteOrBuilder: its default instance. */
public interface MessageView {
    MessageValue defaultInstance();
}
