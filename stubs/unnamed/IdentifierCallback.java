package unnamed;

/** Stand-in for webview_flutter's reply callback for one instance identifier. */
public final class IdentifierCallback {
    public IdentifierCallback(long identifier) {}
}
