package unnamed;

/** Stand-in for Media3's AmrExtractor. */
public class AmrMediaExtractor implements MediaExtractor {
    public static final MediaExtractorFactory FACTORY = () -> new MediaExtractor[] {new AmrMediaExtractor(0)};

    /**
     * Flags are ignored here, unlike Media3.
     */
    public AmrMediaExtractor(int flags) {
    }
}
