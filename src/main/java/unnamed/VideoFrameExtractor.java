/*
 * Runs on the calling thread: it opens the video in a MediaMetadataRetriever in a way chosen by
 * the URI scheme, reads width and height metadata to pick a decode size, grabs the closest frame
 * and compresses it to PNG. It then posts either a success task or an error task to the main
 * handler. The bitmap and the retriever are freed in finally on every path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Extracts a single video frame at a playback position using Android's
 * MediaMetadataRetriever, then delivers it as PNG bytes on the main thread.
 */
public abstract class VideoFrameExtractor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Extracts the frame closest to {@code positionMs} from the video at {@code url}. */
    public static void extractFrame(
            String url,
            Map<String, String> headers,
            Context context,
            long positionMs,
            ResultCallback callback) {
        // Declared outside the try so the finally block can recycle it after any failure.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A string with no scheme is handed to the retriever as a plain path.
            if (scheme == null) {
                retriever.setDataSource(url);
            } else {
                switch (scheme) {
                    case "content":
                        retriever.setDataSource(context, uri);
                        break;
                    case "file":
                        // file URIs use only their path component.
                        retriever.setDataSource(uri.getPath());
                        break;
                    case "http":
                    case "https":
                        // Request headers are sent only for http and https.
                        retriever.setDataSource(url, headers);
                        break;
                    default:
                        // Other schemes are passed through as a plain path.
                        retriever.setDataSource(url);
                }
            }

            String widthText = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // Missing or unparsable metadata counts as 0, which marks the size as unknown below.
            Integer parsedWidth = widthText != null ? IntParser.parseOrNull(widthText) : null;
            int videoWidth = parsedWidth != null ? parsedWidth : 0;
            String heightText = retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            Integer parsedHeight = heightText != null ? IntParser.parseOrNull(heightText) : null;
            int videoHeight = parsedHeight != null ? parsedHeight : 0;
            int maxDim = Math.max(videoWidth, videoHeight);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                // Scale the longest edge to at most 4096.
                int dim = maxDim > 0 ? Math.min(maxDim, 4096) : 4096;
                // positionMs * 1000 converts to microseconds, and OPTION_CLOSEST asks for the
                // nearest frame, not only a sync frame. The square bound limits both edges: a
                // 1920x1080 video gives dim 1920, and an 8000x4000 one gives 4096.
                bitmap =
                        retriever.getScaledFrameAtTime(
                                positionMs * 1000,
                                MediaMetadataRetriever.OPTION_CLOSEST,
                                dim,
                                dim);
            } else {
                // Without getScaledFrameAtTime, only frames of a known size
                // whose long edge is at most 4096 are decoded.
                if (videoWidth > 0
                        && videoHeight > 0
                        && maxDim <= 4096) {
                    bitmap =
                            retriever.getFrameAtTime(
                                    positionMs * 1000,
                                    MediaMetadataRetriever.OPTION_CLOSEST);
                } else {
                    throw new IllegalStateException(
                            "Annotating this video needs Android 8.1 or newer.");
                }
            }
            // The retriever returns null when it cannot get a frame, and that becomes an error for
            // the callback.
            if (bitmap == null) {
                throw new IllegalStateException(
                        "No frame at this playback position.");
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                if (!bitmap.compress(
                        Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IllegalStateException(
                            "The frame could not be encoded.");
                }
                byte[] pngBytes = stream.toByteArray();
                // Posting through mainHandler makes the callback receive the bytes on the main
                // thread.
                mainHandler.post(new IndexedTask(12, callback, pngBytes));
            } finally {
                stream.close();
            }
        } catch (Exception error) {
            // Every exception above, including the IllegalStateExceptions for size, missing frame
            // and encoding, reaches the callback this way on the main thread.
            mainHandler.post(new ErrorDeliveryTask(callback, error));
        } finally {
            // The PNG bytes were copied out before this point, so the pixels are no longer needed.
            if (bitmap != null) {
                bitmap.recycle();
            }
            // release() throws IOException from API 29; a failed release changes nothing here.
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
    }
}
