package unnamed;

/** Stand-in for Media3's BmpExtractor. */
public class BmpMediaExtractor implements MediaExtractor {
}
