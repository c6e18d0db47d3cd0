package unnamed;

import java.util.SortedMap;

/** Guava's sorted key-set view; served by SetView. */
public class SortedSetView extends SetView {
    public SortedSetView(Object owner, SortedMap map) {
        super(owner, map);
    }
}
