package unnamed;

/** Stand-in for a Media3 analytics listener event. */
public class AnalyticsEventCallback {
    public AnalyticsEventCallback(int kind) {}
}
