package unnamed;

/** Stand-in for protobuf-lite's AbstractMessageLite: its byte form. */
public abstract class AbstractMessageValue implements MessageValue {
    public abstract ByteSequence toByteSequence();
}
