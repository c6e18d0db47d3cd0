package unnamed;

import android.content.Context;

/** Stand-in for video_player's VideoAsset: builds the media item and the media source factory. */
public abstract class PlayableSource {
    public final Object source;

    public PlayableSource(String source) {
        this.source = source;
    }

    public abstract PlaybackItem createMediaItem();

    public abstract SourceFactory createMediaSourceFactory(Context context);

    /** Stand-in for Media3's MediaSource.Factory. */
    public interface SourceFactory {
    }
}
