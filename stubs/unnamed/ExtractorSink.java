package unnamed;

/** Stand-in for Media3's ExtractorOutput. */
public interface ExtractorSink {
    void seekMap(SeekMap seekMap);

    void endTracks();
}
