package unnamed;

/** Stand-in for Media3's bandwidth meter network-type listener. */
public class BandwidthListener {
    public BandwidthEstimator meter;
}
