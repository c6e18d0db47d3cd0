package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/** Stand-in for Media3's TrackSelectionParameters: the values its builder (RequestConfig) holds. */
public class RequestParameters {
    public final int limit1, limit2, limit3, limit4, limit5, limit6, limit7, limit8;
    public final boolean enabled1, enabled2, enabled3, enabled4;
    public final ImmutableSeq list1, list2, list3, list4, list5, list6, list7, list8;
    public final ModePreference mode;
    public final HashMap overrides;
    public final HashSet excludedSet;

    public RequestParameters(RequestConfig b) {
        limit1 = b.limit1;
        limit2 = b.limit2;
        limit3 = b.limit3;
        limit4 = b.limit4;
        limit5 = b.limit5;
        limit6 = b.limit6;
        limit7 = b.limit7;
        limit8 = b.limit8;
        enabled1 = b.enabled1;
        enabled2 = b.enabled2;
        enabled3 = b.enabled3;
        enabled4 = b.enabled4;
        list1 = b.list1;
        list2 = b.list2;
        list3 = b.list3;
        list4 = b.list4;
        list5 = b.list5;
        list6 = b.list6;
        list7 = b.list7;
        list8 = b.list8;
        mode = b.mode;
        // These copies are a mutable HashMap and HashSet; Media3's TrackSelectionParameters keeps
        // its builder's collections as immutable copies.
        overrides = new HashMap(b.overrides);
        excludedSet = new HashSet(b.excludedSet);
    }
}
