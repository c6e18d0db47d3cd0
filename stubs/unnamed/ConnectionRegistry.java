package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services' connection registry. */
public class ConnectionRegistry {
    public final Object lock = new Object();
    public final Map<ApiKey, ConnectionRecord> connections = new HashMap<>();

    public void refresh(ConnectionRecord record) {}
}
