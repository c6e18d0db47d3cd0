package unnamed;

/** Stand-in for Media3's MediaItem. */
public final class MediaItem {
    public static final int UNSET = -2147483647;
    public final LocalConfiguration localConfiguration;

    public MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }
}
