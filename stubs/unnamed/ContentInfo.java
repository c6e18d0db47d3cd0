package unnamed;

import android.content.ClipData;

/** Stand-in for androidx.core's ContentInfoCompat: its clip, source and flags. */
public class ContentInfo {
    public ClipData clip;
    public int source;
    public int flags;

    public ClipData getClip() {
        return clip;
    }

    public int getSource() {
        return source;
    }

    public int getFlags() {
        return flags;
    }
}
