package unnamed;

/** Stand-in for Media3's Mp3Extractor. */
public class Mp3MediaExtractor implements MediaExtractor {
    public Mp3MediaExtractor(int flags) {
    }
}
