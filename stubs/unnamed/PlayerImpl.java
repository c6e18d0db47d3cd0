package unnamed;

/** Stand-in for Media3's ExoPlayerImpl: its analytics collector. */
public class PlayerImpl {
    public AnalyticsCollector analyticsCollector;
}
