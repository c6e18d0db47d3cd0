package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stand-in for Media3's muxer factory of the transformer: the sample MIME types it takes. */
public class CodecRegistry {
    public final Support delegate = new Support();

    /** Stand-in for Media3's Muxer.Factory supported types. */
    public static class Support {
        public List<String> supportedMimeTypes(int trackType) {
            if (trackType == 1) return Arrays.asList("audio/mp4a-latm", "audio/3gpp", "audio/amr-wb");
            if (trackType == 2) return Arrays.asList("video/avc", "video/hevc", "video/mp4v-es", "video/3gpp", "video/av01");
            return Collections.emptyList();
        }
    }
}
