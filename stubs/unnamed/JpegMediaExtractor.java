package unnamed;

/** Stand-in for Media3's JpegExtractor. */
public class JpegMediaExtractor implements MediaExtractor {
    public JpegMediaExtractor(int flags) {
    }
}
