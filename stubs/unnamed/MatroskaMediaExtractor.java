package unnamed;

/** Stand-in for Media3's MatroskaExtractor. */
public class MatroskaMediaExtractor implements MediaExtractor {
    public static final MediaExtractorFactory FACTORY = () -> new MediaExtractor[] {new MatroskaMediaExtractor(0, new ParserFactory())};

    public MatroskaMediaExtractor(int flags, ParserFactory subtitleParserFactory) {
    }
}
