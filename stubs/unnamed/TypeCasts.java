package unnamed;

import java.util.Map;

/** Stand-in for Kotlin's TypeIntrinsics.asMutableMap. */
public final class TypeCasts {
    public static Map asMutableMap(Map map) {
        return map;
    }
}
