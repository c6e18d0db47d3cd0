package unnamed;

/** Stand-in for Firebase encoders' Protobuf annotation type, the key of a field property. */
public interface ProtoMessage {}
