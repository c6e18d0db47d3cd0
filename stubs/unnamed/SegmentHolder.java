package unnamed;

/** Stand-in for Media3's DASH representation segment index. */
public interface SegmentHolder {
    long getSegmentStartTime(long segmentNum);

    long getSegmentEndTime(long segmentNum);
}
