package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.List;

/** Stand-in for Media3's Transformer as its builder makes it: the transformer of VideoTransformer. */
public final class MuxerSession extends VideoTransformer {
    public static final long DEFAULT_TIMEOUT = 10_000L;

    public MuxerSession(Context context, Object request, Object rotations, boolean enableFlag, long timeout,
            int rotationDegrees, Object handler, Object allocator, Object extractorFactory,
            Object extractorsFactory, Object codecs, Looper looper, Object debugViewSource,
            Object clock, Object sampleRateFactory, List<VideoTransformer.Listener> listeners) {
        // Only looper and listeners reach the base class; every other argument is ignored, while
        // Media3's Transformer keeps them.
        super(looper, listeners);
    }
}
