package unnamed;

/** Stand-in for Media3's AnalyticsCollector: events reach no listener here. */
public class AnalyticsCollector {
    public final ListenerSet listeners = new ListenerSet();

    public Object currentPlayerEventTime() {
        return null;
    }

    public void sendEvent(Object eventTime, int eventId, AnalyticsEventCallback event) {}

    public static class ListenerSet {
        public void release() {}
    }
}
