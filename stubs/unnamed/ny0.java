package unnamed;

import java.util.AbstractList;

/** Stand-in for Kotlin's EnumEntriesList: a read-only list over an enum's values(). */
public final class ny0 extends AbstractList implements my0 {
    public final Object[] entries;

    public ny0(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
