package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/** Stand-in for Media3's MediaMetricsListener: forwards each event to its PlaybackSession. */
public final class MetricsReporter {
    public PlaybackSession session;

    public static void onTrackChange(MetricsReporter r, TrackChangeEvent e) {
        r.session.reportTrackChangeEvent(e);
    }

    public static void onNetworkEvent(MetricsReporter r, NetworkEvent e) {
        r.session.reportNetworkEvent(e);
    }

    public static void onPlaybackError(MetricsReporter r, PlaybackErrorEvent e) {
        r.session.reportPlaybackErrorEvent(e);
    }

    public static void onPlaybackMetrics(MetricsReporter r, PlaybackMetrics m) {
        r.session.reportPlaybackMetrics(m);
    }

    public static void onPlaybackState(MetricsReporter r, PlaybackStateEvent e) {
        r.session.reportPlaybackStateEvent(e);
    }
}
