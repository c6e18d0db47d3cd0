package unnamed;

/** Stand-in for Media3's MetadataDecoder. */
public interface MetadataDecoder {}
