package unnamed;

/** Stand-in for a Media3 renderer that takes an explicit final stream end position. */
public abstract class StreamEndRenderer implements MediaRenderer {
    public boolean streamFinal;
    public long streamEndPositionUs;
}
