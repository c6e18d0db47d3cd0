package unnamed;

import java.util.List;

/** Stand-in for Kotlin's listOf(element). */
public final class ListUtils {
    private ListUtils() {}

    public static List listOf(Object element) {
        return ListUtil.listOf(element);
    }
}
