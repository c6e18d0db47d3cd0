package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** Stand-in for Kotlin's array extensions toCollection and filterNotNull. */
public final class ArrayUtils {
    private ArrayUtils() {}

    public static Collection toCollection(Object[] items, Collection target) {
        Collections.addAll(target, items);
        return target;
    }

    public static ArrayList filterNotNull(Object[] items) {
        return ByteFormatter.listOf(items);
    }
}
