package unnamed;

import java.io.IOException;

/** Stand-in for Media3's Extractor with its read steps. */
public interface ContainerExtractor extends MediaExtractor {
    boolean sniff(MediaInput input) throws IOException;

    void init(ExtractorSink output);

    int read(MediaInput input, SeekPosition seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
