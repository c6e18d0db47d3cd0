package unnamed;

import java.util.Map;

/** Stand-in for a bundled map source. */
public interface d53 {
    Map a(c13 source);
}
