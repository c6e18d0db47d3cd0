package unnamed;

import android.net.Uri;

/** Stand-in for Media3's FileTypes: no type is inferred. */
public final class FileTypeResolver {
    public static int fromMimeType(String mimeType) {
        return -1;
    }

    public static int fromUri(Uri uri) {
        return -1;
    }
}
