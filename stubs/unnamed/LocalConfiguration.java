package unnamed;

import android.net.Uri;

/** Stand-in for Media3's MediaItem.LocalConfiguration: where the media is. */
public final class LocalConfiguration {
    public final Uri uri;
    public final long durationMs = -9223372036854775807L;

    public LocalConfiguration(Uri uri) {
        this.uri = uri;
    }
}
