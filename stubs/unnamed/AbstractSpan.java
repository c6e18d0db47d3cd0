package unnamed;

import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's AbstractMultimap: the map and key-set views its subclasses create. */
public abstract class AbstractSpan {
    public AbstractSpan(int unused) {
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();
}
