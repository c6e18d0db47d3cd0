package unnamed;

import android.content.Context;

/** Stand-in for Media3's DefaultBandwidthMeter state. */
public class BandwidthEstimator {
    public Context context;
    public int networkType, streamCount;
    public boolean resetOnNetworkTypeChange;
    public String countryCode;
    public long bitrateEstimate, sampleStartTimeMs, sampleBytesTransferred, totalBytesTransferred, totalElapsedTimeMs;
    public final WeightedPercentile percentile = new WeightedPercentile();

    /**
     * This is a fixed value; Media3 derives it from country and network type.
     */
    public long initialBitrateEstimate(int networkType) {
        return 1_000_000L;
    }

    public void notifyBandwidthSample(long bytes, int elapsedMs, long bitrate) {}
}
