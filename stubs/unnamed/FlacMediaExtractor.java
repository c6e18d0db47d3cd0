package unnamed;

/** Stand-in for Media3's FlacExtractor. */
public class FlacMediaExtractor implements MediaExtractor {
    public FlacMediaExtractor(int flags) {
    }
}
