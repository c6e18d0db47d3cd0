package unnamed;

/** Stand-in for Media3's ICY metadata decoder. */
public final class IcyDecoder implements MetadataDecoder {}
