package unnamed;

/** Stand-in for Media3's RTSP session and playback listeners. */
public class RtspCallback {
    public Object owner;

    public void onSessionError(String message, Throwable error) {
    }

    public void onPlaybackError(RtspPlaybackException error) {
    }
}
