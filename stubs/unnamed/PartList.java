package unnamed;

/** Stand-in for a fixed list of parts: its size and its items. */
public final class PartList {
    public final int size;
    private final Object[] items;

    public PartList(Object... items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
