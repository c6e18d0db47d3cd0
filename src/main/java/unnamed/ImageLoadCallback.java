/*
 * Callbacks for one image load: building the bitmap source for a request, reporting a failure
 * code, and delivering the bitmap with a flag for a cache hit.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    BitmapProvider createRequest(ImageRequest request);

    void onError(int reason);

    void onBitmapReady(ImageRequest request, Bitmap bitmap, boolean fromCache);
}
