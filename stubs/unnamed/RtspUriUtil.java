package unnamed;

import android.net.Uri;

/** Stand-in for Media3's RtspMessageUtil user-info parsing. */
public final class RtspUriUtil {
    public static RtspUriInfo parseUriInfo(Uri uri) {
        return null;
    }
}
