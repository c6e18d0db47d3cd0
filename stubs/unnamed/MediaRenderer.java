package unnamed;

/** Stand-in for Media3's Renderer as RendererHolder drives it. */
public interface MediaRenderer {
    int getState();

    SampleSource getStream();

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    boolean isStreamFinal();

    boolean isEnded();

    void markStreamFinal();

    void replaceStream(TrackFormat[] formats, SampleSource stream, long startPositionUs, long offsetUs, Object periodId);

    void start();

    void stop();

    void disable();

    void reset();
}
