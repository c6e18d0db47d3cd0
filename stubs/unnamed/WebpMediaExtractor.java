package unnamed;

/** Stand-in for Media3's WebpExtractor. */
public class WebpMediaExtractor implements MediaExtractor {
}
