package unnamed;

/** Stand-in for Media3's EditedMediaItem.Builder. */
public final class EditedItemBuilder {
    public MediaItem mediaItem;
    public long durationUs;
    public int frameRate;
    public Effects effects;
    public ItemConfig config;
}
