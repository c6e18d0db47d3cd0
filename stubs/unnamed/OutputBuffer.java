package unnamed;

/** Stand-in for Media3's SubtitleOutputBuffer: flags, time and the decoded subtitle. */
public class OutputBuffer {
    public int flags;
    public long timeUs;
    public CueSet subtitle;
    public long subsampleOffsetUs;

    public final void addFlag(int flag) {
        flags |= flag;
    }
}
