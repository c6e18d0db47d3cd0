package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Kotlin's setOf. */
public final class HashUtils {
    private HashUtils() {}

    @SafeVarargs
    public static <T> Set<T> toSet(T... items) {
        return new LinkedHashSet<>(Arrays.asList(items));
    }

    public static <T> Set<T> setOf(T item) {
        return java.util.Collections.singleton(item);
    }
}
