package unnamed;

/** Stand-in for Media3's SCTE-35 metadata decoder. */
public final class SpliceInfoDecoder implements MetadataDecoder {}
