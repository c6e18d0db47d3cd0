package unnamed;

/** Stand-in for Media3's SubtitleOutputBuffer with the skipped marker. */
public class TextOutputBuffer extends SubtitleOutputBuffer {
    public boolean skipped;
}
