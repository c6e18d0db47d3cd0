package unnamed;

/** Stand-in for Media3's PngExtractor. */
public class PngMediaExtractor implements MediaExtractor {
}
