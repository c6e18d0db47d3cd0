package unnamed;

/** Stand-in for Media3's TimestampIterator of a queued bitmap. */
public class Timestamps {
    public boolean hasTimestamps() {
        return false;
    }
}
