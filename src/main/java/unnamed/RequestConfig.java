/*
 * Mutable builder for RequestParameters. The no-argument constructor sets defaults, copyFrom loads
 * an existing parameter set, and build passes this whole builder to the RequestParameters
 * constructor. copyFrom copies the override map and the excluded set, so later edits here leave
 * the source's collections untouched, while the list fields point to the same sequences as the
 * source.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class RequestConfig {
    public int limit1;
    public int limit2;
    public int limit3;
    public int limit4;
    public int limit5;
    public int limit6;
    public boolean enabled1;
    public boolean enabled2;
    public ImmutableSeq list1;
    public ImmutableSeq list2;
    public ImmutableSeq list3;
    public ImmutableSeq list4;
    public ImmutableSeq list5;
    public int limit7;
    public int limit8;
    public ImmutableSeq list6;
    public ModePreference mode;
    public ImmutableSeq list7;
    public ImmutableSeq list8;
    public boolean enabled3;
    public boolean enabled4;
    public HashMap overrides;
    public HashSet excludedSet;

    public RequestConfig() {
        // Each limit starts at Integer.MAX_VALUE, the largest int, and each list starts as the
        // shared empty sequence.
        this.limit1 = Integer.MAX_VALUE;
        this.limit2 = Integer.MAX_VALUE;
        this.limit3 = Integer.MAX_VALUE;
        this.limit4 = Integer.MAX_VALUE;
        this.limit5 = Integer.MAX_VALUE;
        this.limit6 = Integer.MAX_VALUE;
        this.enabled1 = true;
        this.enabled2 = true;
        SeqSentinel sentinel = ImmutableSeq.SENTINEL;
        EmptySeq empty = EmptySeq.INSTANCE;
        this.list1 = empty;
        this.list2 = empty;
        this.list3 = empty;
        this.list4 = empty;
        this.list5 = empty;
        this.limit7 = Integer.MAX_VALUE;
        this.limit8 = Integer.MAX_VALUE;
        this.list6 = empty;
        this.mode = ModePreference.DEFAULT;
        this.list7 = empty;
        this.enabled3 = true;
        this.list8 = empty;
        // enabled4 is the only flag that starts false.
        this.enabled4 = false;
        this.overrides = new HashMap();
        this.excludedSet = new HashSet();
    }

    public RequestParameters build() {
        return new RequestParameters(this);
    }

    public void removeEntriesFor(int type) {
        // Removing through the values iterator deletes the whole mapping and avoids
        // ConcurrentModificationException. Every override whose group type matches is removed; for
        // example, type 2 clears all entries with group.type 2.
        Iterator it = this.overrides.values().iterator();
        while (it.hasNext()) {
            if (((OverrideEntry) it.next()).group.type == type) {
                it.remove();
            }
        }
    }

    public final void copyFrom(RequestParameters source) {
        this.limit1 = source.limit1;
        this.limit2 = source.limit2;
        this.limit3 = source.limit3;
        this.limit4 = source.limit4;
        this.limit5 = source.limit5;
        this.limit6 = source.limit6;
        this.enabled1 = source.enabled1;
        this.enabled2 = source.enabled2;
        this.list2 = source.list2;
        this.list1 = source.list1;
        this.list3 = source.list3;
        this.list4 = source.list4;
        this.list5 = source.list5;
        this.limit7 = source.limit7;
        this.limit8 = source.limit8;
        this.list6 = source.list6;
        this.mode = source.mode;
        this.list7 = source.list7;
        this.enabled3 = source.enabled3;
        this.list8 = source.list8;
        this.enabled4 = source.enabled4;
        // New HashSet and HashMap copies keep this builder's edits from reaching the source,
        // though the entries themselves are shared.
        this.excludedSet = new HashSet(source.excludedSet);
        this.overrides = new HashMap(source.overrides);
    }

    public RequestConfig setMode(ModePreference mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Leaves every field at the Java default of 0, false or null, unlike the no-argument
     * constructor, so overrides and excludedSet are null until they are assigned.
     */
    public RequestConfig(int i) {}
}
