/*
 * totalSize counts every stored value across all per-key collections and is kept in step by put
 * and clear. Subclasses choose the collection type, and both views wrap the same map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map-backed type whose keys are unique and values are stored in collections.
 */
public abstract class MapBackedMultimap
	extends AbstractSpan implements Serializable {
	
	public transient int totalSize;
	public final transient Map map;
	
	public abstract Collection createCollection();
	
	public MapBackedMultimap(Map map) {
		super(0);
		// The map must start empty so that totalSize, which starts at 0, matches its contents.
		Assertions.checkArgument(map.isEmpty());
		this.map = map;
	}
	
	@Override
	public Map createAsMap() {
		return new AsMapView(this, map);
	}
	
	@Override
	public Set createKeySet() {
		return new KeySetView(this, map);
	}
	
	public final void clear() {
		for (Collection collection : (Collection<Collection>) map.values()) {
			collection.clear();
		}
		map.clear();
		totalSize = 0;
	}
	
	/**
	 * A key enters the map only once its first value is accepted. totalSize grows only when add
	 * returns true, so a set-backed collection that rejects a duplicate leaves the count
	 * unchanged.
	 */
	public final boolean put(Object key, Object value) {
		Collection collection = (Collection) map.get(key);
		if (collection == null) {
			collection = createCollection();
			if (collection.add(value)) {
				totalSize++;
				map.put(key, collection);
				return true;
			} else {
				Logger2.logError("New Collection violated the Collection spec");
				return false;
			}
		} else if (collection.add(value)) {
			totalSize++;
			return true;
		} else {
			return false;
		}
	}
	
}
