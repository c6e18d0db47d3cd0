package unnamed;

/** Stand-in for a Media3 analytics listener event (same as AnalyticsEventCallback). */
public final class EventAction extends AnalyticsEventCallback {
    public EventAction(int kind) {
        super(kind);
    }
}
