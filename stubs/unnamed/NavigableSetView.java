package unnamed;

import java.util.NavigableMap;

/** Guava's navigable key-set view; served by SetView. */
public class NavigableSetView extends SortedSetView {
    public NavigableSetView(Object owner, NavigableMap map) {
        super(owner, map);
    }
}
