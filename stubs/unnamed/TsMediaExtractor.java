package unnamed;

/** Stand-in for Media3's TsExtractor. */
public class TsMediaExtractor implements MediaExtractor {
    /**
     * The arguments are ignored here, while Media3's TsExtractor keeps them to set its mode and
     * payload readers.
     */
    public TsMediaExtractor(int mode, int extractorFlags, ParserFactory subtitleParserFactory, TimestampShifter timestampAdjuster, TsReaderFactory payloadReaderFactory) {
    }
}
