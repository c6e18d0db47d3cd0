package unnamed;

import android.net.Uri;

/** Stand-in for Media3's RTSP track awaiting SETUP: its track info and transport. */
public class PendingTrack {
    public Info trackInfo;
    public String transport;

    public static class Info {
        public Descriptor descriptor;
    }

    public static class Descriptor {
        public Uri uri;
    }
}
