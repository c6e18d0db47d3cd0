package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stand-in for a bundled empty map. */
public final class sx0 {
    public static final Map X = Collections.emptyMap();
}
