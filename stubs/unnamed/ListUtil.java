package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's listOf(element). */
public class ListUtil {
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
