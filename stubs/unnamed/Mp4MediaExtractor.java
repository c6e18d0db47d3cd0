package unnamed;

/** Stand-in for Media3's Mp4Extractor. */
public class Mp4MediaExtractor implements MediaExtractor {
    public Mp4MediaExtractor(int flags, ParserFactory subtitleParserFactory) {
    }
}
