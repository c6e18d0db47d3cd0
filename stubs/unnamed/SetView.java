package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Stand-in for Guava's multimap key-set view: the backing map's keys. */
public class SetView extends AbstractSet {
    public final Object owner;
    public final Map map;

    public SetView(Object owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
