package unnamed;

/** Stand-in for Media3's AnalyticsCollector as its release path sees it. */
public class EventCollector extends AnalyticsCollector {
    public Object currentEventTime() {
        return null;
    }
}
