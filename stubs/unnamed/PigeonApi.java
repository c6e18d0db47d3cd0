package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for a webview_flutter Pigeon API: its messenger and shared codec. */
public final class PigeonApi {
    public static final Lazy<Codec> codec = LazyKt.lazy(Codec::new);
    public Object messenger;
}
