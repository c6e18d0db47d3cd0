package unnamed;

import android.content.Context;

/** Stand-in for androidx emoji2's FontRequestMetadataLoader; no font provider is queried here. */
public class FontMetadataLoader {
    public final Object lock = new Object();
    public Context context;
    public MetadataLoadCallback callback;

    public FontInfo retrieveFontInfo() {
        FontInfo info = new FontInfo();
        info.resultCode = 1;
        return info;
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
