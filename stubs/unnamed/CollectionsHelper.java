package unnamed;

import java.util.List;

/** Kotlin's buildList finish: the built list. */
public final class CollectionsHelper {
    public static List build(List builder) {
        return builder;
    }
}
