package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the dispatcher whose per-request slots a RequestTracker releases. */
public class Dispatcher {
    public final Map slots = new HashMap();

    /** A request's slot: how many holders it has. */
    public static final class Slot {
        public int refCount;
    }

    public void dispatch(Object message) {
    }
}
