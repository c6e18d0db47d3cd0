package unnamed;

import java.util.HashMap;

/** Stand-in for Guava's ImmutableMap of RTSP headers. */
public final class HeaderMap extends HashMap<Object, Object> {
    public static final HeaderMap EMPTY = new HeaderMap();

    /**
     * Ignores the builder; unlike Guava's map, the result stays mutable.
     */
    public static HeaderMap fromEntries(int count, Object[] keysAndValues, Object builder) {
        HeaderMap map = new HeaderMap();
        for (int i = 0; i < count; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
