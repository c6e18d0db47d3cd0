package unnamed;

/** Stand-in for Media3's EditedMediaItemSequence.Builder. */
public final class SequenceBuilder {
    public final EditedItem[] items;

    public SequenceBuilder(EditedItem[] items) {
        this.items = items;
    }
}
