package unnamed;

/** Stand-in for Media3's AviExtractor. */
public class AviMediaExtractor implements MediaExtractor {
    public AviMediaExtractor(int flags, ParserFactory subtitleParserFactory) {
    }
}
