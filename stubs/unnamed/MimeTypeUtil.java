package unnamed;

import java.util.Locale;

/** Stand-in for Media3's MimeTypes: normalizing and classifying MIME types. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {}

    public static String normalize(String mimeType) {
        // Trims and lowercases only; Media3 also maps aliases.
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
