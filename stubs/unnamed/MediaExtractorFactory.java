package unnamed;

import android.net.Uri;

import java.util.Map;

/** Stand-in for Media3's ExtractorsFactory. */
public interface MediaExtractorFactory {
    MediaExtractor[] createExtractors();

    default MediaExtractor[] createExtractorsForResponse(Uri uri, Map map) {
        return createExtractors();
    }
}
