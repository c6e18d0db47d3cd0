package unnamed;

import java.util.Set;

/** Stand-in for Kotlin's shared empty set. */
public final class SetConstants {
    public static final Set EMPTY_SET = EmptySet.INSTANCE;
}
