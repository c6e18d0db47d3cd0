/*
 * Multi-value map over a backing map supplied by the caller, whose map and entry views match the
 * backing map's kind (navigable, sorted or plain). getValues takes its collection from the values
 * supplier.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.SortedMap;

public final class MultiValueMap extends AbstractMultiValueMap {
    public MultiValueMap(Map map) {
        super(map);
    }

    @Override
    public final Map createMapView() {
        Map map = this.map;
        // NavigableMap is tested first because every NavigableMap is also a SortedMap, so the
        // sorted branch would otherwise hide it.
        if (map instanceof NavigableMap) {
            return new NavigableMapView(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedMapView(this, (SortedMap) map);
        }
        return new MapView(this, map);
    }

    @Override
    public final Set createEntrySet() {
        Map map = this.map;
        if (map instanceof NavigableMap) {
            return new NavigableSetView(this, (NavigableMap) map);
        }
        if (map instanceof SortedMap) {
            return new SortedSetView(this, (SortedMap) map);
        }
        return new SetView(this, map);
    }

    @Override
    public final Collection getValues() {
        // The supplier's result is cast to List, so a supplier that returns another collection
        // type throws ClassCastException.
        return (List) this.values.get();
    }

    /**
     * Because the field is transient, Java serialization skips it, and it comes back null after
     * deserialization unless it is set again.
     */
    public transient CollectionSupplier values;
}
