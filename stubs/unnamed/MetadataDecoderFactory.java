package unnamed;

/** Stand-in for Media3's MetadataDecoderFactory. */
public interface MetadataDecoderFactory {}
