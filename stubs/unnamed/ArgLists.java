package unnamed;

import java.util.List;

/** Stand-in for Kotlin's listOf. */
public final class ArgLists {
    public static List<Object> of(Object... items) {
        return ListFactory.listOf(items);
    }
}
