package unnamed;

/** Stand-in for Media3's RtspMediaPeriod: the seek positions and client RtspClient reads. */
public class RtspPeriod {
    public long pendingPositionUs;
    public long requestedPositionUs;
    public RtspClient client;
}
