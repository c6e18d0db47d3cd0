package unnamed;

/** Stand-in for Media3's SampleStream, also read as a plain sample reader; each side overrides its own methods. */
public interface SampleSource {
    default int skipData(long positionUs) {
        return 0;
    }

    default int readData(MediaFormatHolder formatHolder, InputBuffer buffer, int readFlags) {
        return -3;
    }

    default boolean isReady() {
        return false;
    }

    default void maybeThrowError() {
    }

    default int getLength() {
        return -1;
    }

    default int readSample() {
        return 0;
    }

    default int getMaxThreads() {
        return 1;
    }
}
