package unnamed;

/** Stand-in for webview_flutter's Pigeon instance manager: the state its cleanup pass reads. */
public final class InstanceManager {
    public boolean stopped;
    public Object referenceQueue, referenceIds, weakInstances, strongInstances, finalizationListener, handler, cleanupTask;
    public long cleanupIntervalMs;
}
