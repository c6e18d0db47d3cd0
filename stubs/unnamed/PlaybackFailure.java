package unnamed;

/** Stand-in for Media3's ExoPlaybackException. */
public class PlaybackFailure extends Exception {
}
