package unnamed;

/** Stand-in for Media3's LoudnessCodecController wrapper: holds the update listener. */
public class LoudnessHelper {
    public Object updateListener;
}
