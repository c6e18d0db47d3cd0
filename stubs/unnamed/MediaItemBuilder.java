package unnamed;

import android.net.Uri;

/** Stand-in for Media3's MediaItem.Builder. */
public final class MediaItemBuilder {
    public Uri uri;

    public MediaItem build() {
        return new MediaItem(uri == null ? null : new LocalConfiguration(uri));
    }
}
