package unnamed;

import android.graphics.Bitmap;

/** Stand-in for Media3's pending bitmap entry: bitmap, frame info and timestamps. */
public final class BitmapEntry {
    public BitmapEntry(Bitmap bitmap, BitmapMetadata metadata, Timestamps timestamps) {
    }
}
