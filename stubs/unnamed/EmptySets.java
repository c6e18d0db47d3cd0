package unnamed;

import java.util.Set;

/** Stand-in for Kotlin's EmptySet. */
public final class EmptySets {
    public static final Set INSTANCE = EmptySet.INSTANCE;
}
