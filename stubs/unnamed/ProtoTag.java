package unnamed;

/** The Protobuf annotation type under the name some encoders use. */
public interface ProtoTag extends ProtoMessage {}
