package unnamed;

/** Stand-in for Media3's TrackSelection. */
public interface TrackSelection {
    int length();

    TrackFormat getFormat(int index);
}
