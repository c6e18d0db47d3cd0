package unnamed;

import java.util.List;

/** Kotlin's EmptyList. */
public final class EmptyItemList {
    public static final List INSTANCE = EmptyList.INSTANCE;
}
