package unnamed;

/** Stand-in for Media3's application info table metadata decoder. */
public final class AppInfoTableDecoder implements MetadataDecoder {}
