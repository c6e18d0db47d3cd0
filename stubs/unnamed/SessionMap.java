package unnamed;

import java.util.HashMap;

/** Stand-in for a library map of sessions. */
public class SessionMap extends HashMap<Object, Session> {
}
