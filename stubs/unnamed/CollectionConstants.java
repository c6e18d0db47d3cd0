package unnamed;

import java.util.List;

/** Stand-in for Kotlin's EmptyList. */
public final class CollectionConstants {
    public static final List EMPTY = EmptyList.INSTANCE;

    private CollectionConstants() {}
}
