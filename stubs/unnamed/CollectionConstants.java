package unnamed;

import java.util.Collections;
import java.util.List;

/** Stand-in for Kotlin's EmptyList. */
public final class CollectionConstants {
    public static final List EMPTY = Collections.emptyList();

    private CollectionConstants() {}
}
