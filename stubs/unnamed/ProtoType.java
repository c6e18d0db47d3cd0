package unnamed;

/** The Protobuf annotation type under the name some encoders use. */
public interface ProtoType extends ProtoMessage {}
