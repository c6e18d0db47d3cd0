package unnamed;

/** The Protobuf annotation type under the name some encoders use. */
public interface ProtobufTag extends ProtoMessage {}
