package unnamed;

/** Stand-in for Media3's ConstantBitrateSeekMap. */
public class ConstantRateSeekMap implements SeekMap {
    /**
     * Arguments ignored, unlike Media3.
     */
    public ConstantRateSeekMap(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean allowSeeksIfLengthUnknown, boolean floorTimeToFrame) {
    }
}
