package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Guava's ImmutableList.Builder. */
public final class ItemListBuilder {
    private final List<Object> items = new ArrayList<>();

    public ItemListBuilder add(Object item) {
        // Accepts null, unlike Guava's builder, which throws.
        items.add(item);
        return this;
    }

    public ImmutableItemList build() {
        return new ImmutableItemList(items.toArray(), items.size());
    }
}
