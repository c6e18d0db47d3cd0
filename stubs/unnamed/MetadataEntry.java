package unnamed;

/** Stand-in for Media3's Metadata.Entry. */
public class MetadataEntry {
}
