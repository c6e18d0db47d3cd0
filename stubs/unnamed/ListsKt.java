package unnamed;

import java.util.List;

/** Kotlin's listOf(vararg). */
public final class ListsKt {
    public static List listOf(Object[] items) {
        return ListFactory.listOf(items);
    }
}
