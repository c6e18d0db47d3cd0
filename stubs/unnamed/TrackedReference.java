package unnamed;

/** Stand-in for webview_flutter's weak reference that carries an instance identifier. */
public interface TrackedReference {
}
