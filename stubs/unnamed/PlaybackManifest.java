package unnamed;

/** Stand-in for Media3's DashManifest. */
public class PlaybackManifest {
}
