package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's multimap asMap view: the backing map's entries. */
public class MapView extends AbstractMap {
    public final Object owner;
    public final Map map;

    public MapView(Object owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }
}
