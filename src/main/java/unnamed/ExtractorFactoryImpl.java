/*
 * Builds the list of media extractors to try for a stream, ordered by likelihood: the type
 * resolved from the first Content-Type header value comes first, then the type resolved from the
 * URI if it differs, then every remaining type in DEFAULT_EXTRACTOR_ORDER. addExtractor turns each
 * type number into zero, one or two extractors and reads the configuration fields at that moment,
 * so changes to them affect only lists built afterwards. Both creation methods are synchronized on
 * the instance.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtractorFactoryImpl implements MediaExtractorFactory {
    /**
     * OR'd into the MP3 extractor's flags together with the constant-bitrate values.
     */
    public int flags;
    /**
     * Shared by the Matroska, fragmented MP4, MP4, TS and AVI extractors.
     */
    public ParserFactory subtitleParserFactory;
    /**
     * Null until a TS extractor is first built, when it is set to FixedList.EMPTY and kept for
     * later builds.
     */
    public FixedList closedCaptionFormats;
    /**
     * True by default; when false, each extractor that takes it gets its own value: 2 for
     * Matroska, 32 for fragmented MP4, 16 for MP4, 1 for TS and AVI.
     */
    public boolean seekEnabled;
    public int heifFlags;
    /**
     * For ADTS, AMR and MP3 the enabled option contributes 1 and the always option 2, so both true
     * gives 1 | 2 = 3.
     */
    public boolean constantBitrateSeekingAlwaysEnabled;
    public boolean constantBitrateSeekingEnabled;
    public int jpegFlags;
    // Every file type the switch in addExtractor handles, in the order they are tried.
    public static final int[] DEFAULT_EXTRACTOR_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14, 17, 18, 19, 20, 21};
    /**
     * Optional loader consulted first for type 4; when it yields null, a FlacMediaExtractor(0) is
     * added instead.
     */
    public static final OptionalExtractorLoader primaryExtractorFactory = new OptionalExtractorLoader(new ExtensionConstructor(19));
    /**
     * Optional loader for type 15; when it yields null, type 15 adds nothing.
     */
    public static final OptionalExtractorLoader fallbackExtractorFactory = new OptionalExtractorLoader(new ExtensionConstructor(20));

    {
        this.subtitleParserFactory = new ParserFactory();
        this.seekEnabled = true;
    }

    @Override
    public final synchronized MediaExtractor[] createExtractors() {
        // Same as a response with an empty URI and no headers, so no Content-Type value is
        // available and the order depends on what FileTypeResolver derives from null and the empty
        // URI.
        return createExtractorsForResponse(Uri.EMPTY, new HashMap<>());
    }

    @Override
    public final synchronized MediaExtractor[] createExtractorsForResponse(Uri uri, Map map) {
        int[] order = ExtractorFactoryImpl.DEFAULT_EXTRACTOR_ORDER;
        ArrayList arrayList = new ArrayList(21);
        List list = (List) map.get("Content-Type");
        // Only the first Content-Type value is used; an absent or empty list passes null.
        int mimeType = FileTypeResolver.fromMimeType(list != null && !list.isEmpty() ? (String) list.get(0) : null);
        if (mimeType != -1) {
            addExtractor(mimeType, arrayList);
        }
        int uriType = FileTypeResolver.fromUri(uri);
        // Skipped when equal to the header type, so that type is not added twice.
        if (uriType != -1 && uriType != mimeType) {
            addExtractor(uriType, arrayList);
        }
        // Remaining types in default order, skipping the ones already added
        for (int i = 0; i < 21; i++) {
            int type = order[i];
            // For example, if both hints resolve to 7, the MP3 extractor is first and 7 is skipped
            // here, leaving the other twenty types in default order.
            if (type != mimeType && type != uriType) {
                addExtractor(type, arrayList);
            }
        }
        // The array length can differ from 21: type 8 adds two extractors and type 15 may add
        // none.
        return (MediaExtractor[]) arrayList.toArray(new MediaExtractor[0]);
    }

    /**
     * A type number with no case adds nothing.
     */
    public final void addExtractor(int fileType, ArrayList arrayList) {
        switch (fileType) {
            case 0:
                arrayList.add(new Ac3MediaExtractor());
                break;
            case 1:
                arrayList.add(new Ac4MediaExtractor());
                break;
            case 2:
                arrayList.add(new AdtsExtractor((this.constantBitrateSeekingEnabled ? 1 : 0) | (this.constantBitrateSeekingAlwaysEnabled ? 2 : 0)));
                break;
            case 3:
                Object obj = AmrMediaExtractor.FACTORY;
                arrayList.add(new AmrMediaExtractor((this.constantBitrateSeekingEnabled ? 1 : 0) | (this.constantBitrateSeekingAlwaysEnabled ? 2 : 0)));
                break;
            case 4:
                Object[] args = {0};
                MediaExtractor extractor = primaryExtractorFactory.getExtractor(args);
                if (extractor == null) {
                    extractor = new FlacMediaExtractor(0);
                }
                arrayList.add(extractor);
                break;
            case 5:
                arrayList.add(new FlvMediaExtractor());
                break;
            case 6:
                Object obj2 = MatroskaMediaExtractor.FACTORY;
                arrayList.add(new MatroskaMediaExtractor(this.seekEnabled ? 0 : 2, this.subtitleParserFactory));
                break;
            case 7:
                arrayList.add(new Mp3MediaExtractor(this.flags | (this.constantBitrateSeekingEnabled ? 1 : 0) | (this.constantBitrateSeekingAlwaysEnabled ? 2 : 0)));
                break;
            case 8:
                Object obj3 = FragmentedMp4MediaExtractor.FACTORY;
                SequenceView emptyView = SequenceViews.EMPTY;
                // Type 8 puts the fragmented MP4 extractor in the list before the plain MP4 one.
                arrayList.add(new FragmentedMp4MediaExtractor(this.subtitleParserFactory, 0 | (this.seekEnabled ? 0 : 32), null, null, FixedList.EMPTY, null));
                arrayList.add(new Mp4MediaExtractor(0 | (this.seekEnabled ? 0 : 16), this.subtitleParserFactory));
                break;
            case 9:
                arrayList.add(new OggMediaExtractor());
                break;
            case 10:
                arrayList.add(new PsMediaExtractor());
                break;
            case 11:
                if (this.closedCaptionFormats == null) {
                    SequenceView emptyView2 = SequenceViews.EMPTY;
                    this.closedCaptionFormats = FixedList.EMPTY;
                }
                arrayList.add(new TsMediaExtractor(1, !this.seekEnabled ? 1 : 0, this.subtitleParserFactory, new TimestampShifter(0L), new TsReaderFactory(0, this.closedCaptionFormats)));
                break;
            case 12:
                arrayList.add(new WavMediaExtractor());
                break;
            case 14:
                arrayList.add(new JpegMediaExtractor(this.jpegFlags));
                break;
            case 15:
                MediaExtractor extractor2 = fallbackExtractorFactory.getExtractor();
                if (extractor2 != null) {
                    arrayList.add(extractor2);
                    break;
                }
                break;
            case 16:
                arrayList.add(new AviMediaExtractor(!this.seekEnabled ? 1 : 0, this.subtitleParserFactory));
                break;
            case 17:
                arrayList.add(new PngMediaExtractor());
                break;
            case 18:
                arrayList.add(new WebpMediaExtractor());
                break;
            case 19:
                arrayList.add(new BmpMediaExtractor());
                break;
            case 20:
                arrayList.add(new HeifMediaExtractor(this.heifFlags));
                break;
            case 21:
                arrayList.add(new AvifMediaExtractor());
                break;
        }
    }
}
