package unnamed;

/** Stand-in for the record plugin's encoder factory; no encoder is made here. */
public final class AudioFactory {
    public static <T> T create(Object config, RecordingLoop loop) {
        return null;
    }
}
