package unnamed;

/** Stand-in for Media3's Extractor as the extractors factory lists it. */
public interface MediaExtractor {
}
