package unnamed;

import java.util.Map;

/** Guava's AbstractMapBasedMultimap key-set view; served by SetView. */
public class KeySetView extends SetView {
    public KeySetView(Object owner, Map map) {
        super(owner, map);
    }
}
