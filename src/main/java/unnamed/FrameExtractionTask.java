/*
 * Runs VideoFrameExtractor.extractFrame with the call's source, headers and position, passing
 * itself as the callback. It relays the outcome to the channel result: PNG bytes on success,
 * otherwise a frame error.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

/** Extracts one frame on the extractor's worker and answers the video channel's frame call. */
public final class FrameExtractionTask implements Runnable, ResultCallback {
    public final String source;
    public final Map headers;
    public final Context context;
    public final long positionMs;
    public final ChannelResult result;

    public FrameExtractionTask(String source, Map headers, Context context, long positionMs, ChannelResult result) {
        this.source = source;
        this.headers = headers;
        this.context = context;
        this.positionMs = positionMs;
        this.result = result;
    }

    @Override
    public void run() {
        VideoFrameExtractor.extractFrame(source, headers, context, positionMs, this);
    }

    @Override
    public void onFrame(byte[] png) {
        result.success(png);
    }

    @Override
    public void onError(Exception error) {
        String message = error.getMessage();
        // An exception without a message still sends a readable text instead of null.
        result.error("frame", message != null ? message : "The video frame is unavailable.", null);
    }
}
