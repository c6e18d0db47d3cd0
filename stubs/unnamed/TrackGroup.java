package unnamed;

/** Stand-in for Media3's TrackGroup: its formats. */
public final class TrackGroup {
    public final int length;
    public final TrackFormat[] formats;
    public int type;

    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
