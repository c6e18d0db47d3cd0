package unnamed;

/** Stand-in for Media3's EditedMediaItemSequence. */
public final class ItemSequence {
    public final EditedItem[] items;

    public ItemSequence(SequenceBuilder builder) {
        this.items = builder.items;
    }
}
