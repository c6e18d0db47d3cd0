package androidx.media3.exoplayer.rtsp;

import unnamed.PlayableSource;

/** Stand-in for Media3's RtspMediaSource: its Factory. */
public final class RtspMediaSource {
    public static final class Factory implements PlayableSource.SourceFactory {
    }
}
