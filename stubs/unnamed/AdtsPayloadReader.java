package unnamed;

/** Stand-in for Media3's AdtsReader. */
public class AdtsPayloadReader {
    public long sampleDurationUs = -9223372036854775807L;
    public long timeUs;

    /**
     * Unlike Media3's AdtsReader, these bodies are empty and nothing is parsed.
     */
    public AdtsPayloadReader(String language, int roleFlags, boolean exposeId3, String containerMimeType) {
    }

    public void createTracks(ExtractorSink output, TrackIds trackIds) {
    }

    public void seek() {
    }

    public void consume(ByteReader data) {
    }
}
