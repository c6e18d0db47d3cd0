package unnamed;

/** Stand-in for Media3's Ac4Extractor. */
public class Ac4MediaExtractor implements MediaExtractor {
}
