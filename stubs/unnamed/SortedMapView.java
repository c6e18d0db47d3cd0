package unnamed;

import java.util.SortedMap;

/** Guava's sorted asMap view; served by MapView. */
public class SortedMapView extends MapView {
    public SortedMapView(Object owner, SortedMap map) {
        super(owner, map);
    }
}
