package unnamed;

import java.util.Arrays;
import java.util.List;

/** Kotlin's listOf(vararg). */
public final class ListsKt {
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
