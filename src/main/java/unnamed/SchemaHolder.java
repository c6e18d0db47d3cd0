/*
 * Holds one shared map-entry schema with string keys and message values.
 */
package unnamed;

public abstract class SchemaHolder {
    public static final MapEntryMetadata schema = new MapEntryMetadata(WireFieldType.STRING, WireFieldType.MESSAGE, EntryValueMessage.getDefaultInstance());
}
