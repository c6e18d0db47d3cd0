package unnamed;

/** Stand-in for Media3's EditedMediaItem. */
public final class EditedItem {
    public final MediaItem mediaItem;
    public final Effects effects;

    public EditedItem(EditedItemBuilder builder) {
        this.mediaItem = builder.mediaItem;
        this.effects = builder.effects;
    }
}
