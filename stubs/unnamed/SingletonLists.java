package unnamed;

import java.util.List;

/** Kotlin's listOf(element). */
public final class SingletonLists {
    public static List listOf(Object item) {
        return ListUtil.listOf(item);
    }
}
