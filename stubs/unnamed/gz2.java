package unnamed;

/** Stand-in for a fixed list of parts: its size j0 and its items. */
public final class gz2 {
    public final int j0;
    private final Object[] items;

    public gz2(Object... items) {
        this.items = items;
        this.j0 = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
