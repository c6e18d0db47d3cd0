package unnamed;

import java.util.List;

/** Stand-in for Media3's FragmentedMp4Extractor. */
public class FragmentedMp4MediaExtractor implements MediaExtractor {
    public static final MediaExtractorFactory FACTORY = () -> new MediaExtractor[] {new FragmentedMp4MediaExtractor(new ParserFactory(), 0, null, null, FixedList.EMPTY, null)};

    public FragmentedMp4MediaExtractor(ParserFactory subtitleParserFactory, int flags, TimestampShifter timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats, Object additionalEmsgTrackOutput) {
    }
}
