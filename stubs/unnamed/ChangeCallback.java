package unnamed;

/** Stand-in for the change callback base class EmptyListener extends. */
public abstract class ChangeCallback {
    public abstract void onRangeChanged(int positionStart, RangeItem item);

    public abstract void onItemChanged(int index, RowItem row);

    public abstract void onIndexChanged(int index);
}
