package unnamed;

import java.util.Set;

/** Stand-in for Play services' API connection. */
public class ApiConnection {
    public Object client;
    public ConnectionRegistry manager;
    public Set requestedKeys;

    public void onClientReady() {}
}
