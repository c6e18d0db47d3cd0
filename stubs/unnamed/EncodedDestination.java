package unnamed;

import java.util.Collections;
import java.util.Set;

/** Stand-in for Firebase datatransport's CCT destination: its target, suffix and encodings. */
public final class EncodedDestination {
    public static final Set<EncodingName> SUPPORTED_ENCODINGS = Collections.singleton(new EncodingName("proto"));
    public String target;
    public String suffix;
}
