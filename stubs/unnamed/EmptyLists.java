package unnamed;

import java.util.List;

/** Stand-in for Kotlin's EmptyList. */
public final class EmptyLists {
    public static final List INSTANCE = EmptyList.INSTANCE;
}
