package unnamed;

/** Stand-in for Media3's SeekMap.Unseekable. */
public class UnseekableMap implements SeekMap {
    public UnseekableMap(long durationUs) {
    }
}
