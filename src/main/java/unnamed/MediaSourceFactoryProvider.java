/*
 * Playable source for a URI string, where type picks the factory: 0 gives a DefaultSourceFactory
 * built with the context, and any other value gives the Media3 RTSP factory. Both types build
 * their media item the same way, by parsing the string as a Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.exoplayer.rtsp.RtspMediaSource;

public final class MediaSourceFactoryProvider extends PlayableSource {
    /**
     * Chooses between the default and RTSP factories; every value except 0 means RTSP.
     */
    public final int type;

    public MediaSourceFactoryProvider(String source, int type) {
        super(source);
        this.type = type;
    }

    @Override // unnamed.PlayableSource
    public final PlaybackItem createMediaItem() {
        Object obj = this.source;
        switch (this.type) {
            case 0:
                PlaybackItemBuilder builder = new PlaybackItemBuilder();
                builder.uri = Uri.parse((String) obj);
                return builder.build();
            default:
                PlaybackItemBuilder builder2 = new PlaybackItemBuilder();
                builder2.uri = Uri.parse((String) obj);
                return builder2.build();
        }
    }

    @Override // unnamed.PlayableSource
    public final SourceFactory createMediaSourceFactory(Context context) {
        switch (this.type) {
            case 0:
                return new DefaultSourceFactory(context);
            default:
                // The context is not used for the RTSP factory.
                return new RtspMediaSource.Factory();
        }
    }
}
