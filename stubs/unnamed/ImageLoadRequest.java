package unnamed;

import android.graphics.ImageDecoder;

/** Stand-in for an image load request that sets up an ImageDecoder. */
public class ImageLoadRequest {
    public static void configureDecoder(ImageLoadRequest request, ImageDecoder decoder, ImageDecoder.ImageInfo info) {
    }
}
