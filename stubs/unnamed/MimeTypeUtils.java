package unnamed;

/** Stand-in for Media3's MimeTypes track type helpers. */
public final class MimeTypeUtils {
    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static int getTrackType(String mimeType) {
        if (mimeType == null) return -1;
        if (mimeType.startsWith("audio/")) return 1;
        if (isVideo(mimeType)) return 2;
        // Prefix checks only; Media3 also classifies application/ types.
        if (mimeType.startsWith("text/")) return 3;
        return mimeType.startsWith("image/") ? 4 : -1;
    }
}
