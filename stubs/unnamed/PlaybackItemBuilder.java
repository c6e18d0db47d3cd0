package unnamed;

import android.net.Uri;

/** Stand-in for Media3's MediaItem.Builder. */
public class PlaybackItemBuilder {
    public Uri uri;

    /**
     * The uri is ignored, unlike Media3's builder.
     */
    public PlaybackItem build() {
        return new PlaybackItem();
    }
}
