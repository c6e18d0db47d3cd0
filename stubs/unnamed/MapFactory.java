package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Kotlin's mapOf / mutableMapOf / plus on maps: insertion-ordered maps. */
public final class MapFactory {
    private MapFactory() {}

    public static Map mapOf(NamedValue... pairs) {
        return mutableMapOf(pairs);
    }

    public static Map mutableMapOf(NamedValue... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (NamedValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map merge(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }
}
