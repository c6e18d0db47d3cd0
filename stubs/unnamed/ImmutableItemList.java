package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for Guava's ImmutableList as the track selector returns it. */
public final class ImmutableItemList extends AbstractList<Object> {
    private final List<Object> items;

    public ImmutableItemList(List<Object> items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
