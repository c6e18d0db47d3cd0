package unnamed;

/** Stand-in for Media3's SubtitleInputBuffer. */
public class SubtitleInputBuffer extends DecoderInputBuffer {
    public long subsampleOffsetUs;
}
