package unnamed;

/** Stand-in for Media3's ID3 metadata decoder. */
public final class Id3Decoder implements MetadataDecoder {}
