package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/** Stand-in for Kotlin's EmptyMap singleton. */
public final class EmptyMap extends AbstractMap {
    public static final EmptyMap INSTANCE = new EmptyMap();

    @Override
    public Set entrySet() {
        return EmptySet.INSTANCE;
    }
}
