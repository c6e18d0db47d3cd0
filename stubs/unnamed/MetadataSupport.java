package unnamed;

/** Stand-in for Media3's muxer metadata support check. */
public final class MetadataSupport {
    public static boolean isSupported(MetadataEntry entry) {
        return entry != null;
    }
}
