package unnamed;

/** Stand-in for Media3's RtspPlaybackException. */
public class RtspPlaybackException extends Exception {
}
