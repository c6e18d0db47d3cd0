/*
 * Implements Session by forwarding listener, callback, metadata, state and release calls to a
 * wrapped delegate. Only two things differ from the delegate. getConfig and getAltConfig both
 * return the SessionConfig passed in, and getRxWrapper returns a ControlWrapper built once in the
 * constructor around the delegate's rx control. The constructor calls validate on config.metadata,
 * so an exception from validation aborts construction. getMetadata still reads from the delegate,
 * not from config.metadata.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class DelegatingSessionWrapper implements Session {
    public final Session delegate;
    public final SessionConfig config;
    public final ControlWrapper rxWrapper;

    public DelegatingSessionWrapper(Session delegate, SessionConfig config) {
        this.delegate = delegate;
        this.config = config;
        SessionMetadata metadata = config.metadata;
        SessionControl rxSource = delegate.getRxWrapper();
        metadata.validate();
        // The delegate's rx control is fetched before validation but wrapped only after validation
        // returns.
        this.rxWrapper = new ControlWrapper(rxSource);
    }

    @Override public final SessionInfo getConfig() { return config; }
    @Override public final void addListener(SessionListener listener) { delegate.addListener(listener); }
    @Override public final boolean isReady() { return delegate.isReady(); }
    @Override public final void removeListener(SessionListener listener) { delegate.removeListener(listener); }
    @Override public final SessionControl getRxWrapper() { return rxWrapper; }
    @Override public final SessionMetadata getMetadata() { return delegate.getMetadata(); }
    @Override public final void addCallback(SessionListener callback) { delegate.addCallback(callback); }
    @Override public final void setMetadata(SessionMetadata metadata) { delegate.setMetadata(metadata); }
    @Override public final void setActive(boolean active) { delegate.setActive(active); }
    @Override public final boolean isRunning() { return delegate.isRunning(); }
    @Override public final void setItems(Collection items) { delegate.setItems(items); }
    @Override public final void setEntries(ArrayList entries) { delegate.setEntries(entries); }
    @Override public final boolean isClosed() { return delegate.isClosed(); }
    @Override public final void setEnabled(boolean enabled) { delegate.setEnabled(enabled); }
    @Override public final SessionInfo getAltConfig() { return config; }
    @Override public final void removeCallback(SessionListener callback) { delegate.removeCallback(callback); }
    @Override public final PendingRelease release() { return delegate.release(); }
}
