package unnamed;

/** Stand-in for Media3's TimestampAdjuster. */
public class TimestampShifter {
    public TimestampShifter(long firstSampleTimestampUs) {
    }
}
