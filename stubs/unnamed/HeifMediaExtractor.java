package unnamed;

/** Stand-in for Media3's HeifExtractor. */
public class HeifMediaExtractor implements MediaExtractor {
    public HeifMediaExtractor(int flags) {
    }
}
