package unnamed;

/** What a call audio session set up, and so what releasing it undoes. */
public enum AudioFeature {
    ECHO_CANCELLER, ROUTE, AUDIO_MODE
}
