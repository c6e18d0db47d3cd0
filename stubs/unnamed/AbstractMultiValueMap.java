package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's map-based multimap base as MultiValueMap extends it. */
public abstract class AbstractMultiValueMap {
    public final transient Map map;

    public AbstractMultiValueMap(Map map) {
        this.map = map;
    }

    public abstract Map createMapView();

    public abstract Set createEntrySet();

    public abstract Collection getValues();
}
