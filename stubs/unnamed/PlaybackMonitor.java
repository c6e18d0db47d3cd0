package unnamed;

/** Stand-in for a library playback monitor: elapsed time and the state it flags. */
public class PlaybackMonitor {
    public long elapsedMs;
    public Holder stateHolder;

    public static class Holder {
        public Object state;
    }
}
