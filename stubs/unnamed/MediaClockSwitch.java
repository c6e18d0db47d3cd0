package unnamed;

/** Stand-in for Media3's DefaultMediaClock: the renderer clock and the standalone fallback. */
public class MediaClockSwitch {
    public Object clockSourceRenderer;
    public Object rendererClock;
    public boolean usingStandaloneClock;
}
