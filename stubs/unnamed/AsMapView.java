package unnamed;

import java.util.Map;

/** Guava's AbstractMapBasedMultimap asMap view; served by MapView. */
public class AsMapView extends MapView {
    public AsMapView(Object owner, Map map) {
        super(owner, map);
    }
}
