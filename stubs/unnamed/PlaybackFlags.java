package unnamed;

/** Stand-in for a library playback state flag set. */
public class PlaybackFlags {
    public boolean refreshRequested;
}
