package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for a library session. */
public interface Session {
    default void invalidate() {}

    SessionInfo getConfig();

    void addListener(SessionListener listener);

    boolean isReady();

    void removeListener(SessionListener listener);

    SessionControl getRxWrapper();

    SessionMetadata getMetadata();

    void addCallback(SessionListener callback);

    void setMetadata(SessionMetadata metadata);

    void setActive(boolean active);

    boolean isRunning();

    void setItems(Collection items);

    void setEntries(ArrayList entries);

    boolean isClosed();

    void setEnabled(boolean enabled);

    SessionInfo getAltConfig();

    void removeCallback(SessionListener callback);

    PendingRelease release();
}
