package unnamed;

/** Stand-in for protobuf-lite's map-entry metadata: key and value kinds and the default value. */
public final class MapEntryMetadata {
    public MapEntryMetadata(WireFieldType keyType, WireFieldType valueType, Object defaultValue) {}
}
