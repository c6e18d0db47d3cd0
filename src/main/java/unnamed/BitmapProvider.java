package unnamed;

import android.graphics.Bitmap;

/**
 * Source of a bitmap.
 */
public interface BitmapProvider {
    /**
     * Indicates whether this provider has a bitmap available.
     */
    boolean hasBitmap();

    /**
     * Returns the Bitmap currently provided by this source.
     */
    Bitmap getBitmap();
}
