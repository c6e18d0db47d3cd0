/*
 * Per-service connection record: only the component name is fixed, while the connection, bound
 * flag, retry count starting at 0 and a deque of queued calls are public and mutable.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public SideChannel connection;
    public boolean bound = false;
    public final ComponentName componentName;
    public int retryCount = 0;
    public final ArrayDeque pendingCalls = new ArrayDeque<>();

    public ServiceConnectionState(ComponentName componentName) {
        this.componentName = componentName;
    }
}
