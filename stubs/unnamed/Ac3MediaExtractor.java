package unnamed;

/** Stand-in for Media3's Ac3Extractor. */
public class Ac3MediaExtractor implements MediaExtractor {
}
