package unnamed;

/** Stand-in for Media3's Mp4OrientationData. */
public class OrientationEntry extends MetadataEntry {
    public OrientationEntry(int orientation) {
    }
}
