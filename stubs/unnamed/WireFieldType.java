package unnamed;

/** Stand-in for protobuf-lite's WireFormat.FieldType: the kinds the bundled map entries use. */
public enum WireFieldType {
    STRING,
    MESSAGE
}
