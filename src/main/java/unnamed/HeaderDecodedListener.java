/*
 * Hands the decoder and image info from ImageDecoder's header callback, which the platform fires
 * before decoding pixels, to ImageLoadRequest.configureDecoder for its owner; the source is not
 * used.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {

    public final ImageLoadRequest owner;

    public HeaderDecodedListener(ImageLoadRequest owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        ImageLoadRequest.configureDecoder(owner, decoder, info);
    }
}
