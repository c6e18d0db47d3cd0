package unnamed;

/** Stand-in for Media3's event message metadata decoder. */
public final class EventMessageDecoder implements MetadataDecoder {}
