package unnamed;

import java.util.Collections;
import java.util.List;

/** Kotlin's EmptyList. */
public final class EmptyItemList {
    public static final List INSTANCE = Collections.emptyList();
}
