package unnamed;

import java.util.NavigableMap;

/** Guava's navigable asMap view; served by MapView. */
public class NavigableMapView extends SortedMapView {
    public NavigableMapView(Object owner, NavigableMap map) {
        super(owner, map);
    }
}
