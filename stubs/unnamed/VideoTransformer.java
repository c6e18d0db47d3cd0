package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Stand-in for Media3's Transformer: no transcoding. On its own thread it writes the
 * composition's first item to the output as it is, with progress, and tells its listeners of
 * completion or error on the looper.
 */
public class VideoTransformer {
    /** Stand-in for Media3's Transformer.Listener. */
    public interface Listener {
        void onCompleted();

        void onError(Exception error);
    }

    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    private final Handler handler;
    private final List<Listener> listeners;
    private volatile Thread worker;
    private volatile boolean cancelled;
    private volatile int progress;

    public VideoTransformer(Looper looper, List<Listener> listeners) {
        this.handler = new Handler(looper);
        this.listeners = listeners;
    }

    /**
     * Unlike Media3, nothing stops a second start or a call off the looper's thread; each call
     * starts a new copy thread.
     */
    public void start(Composition composition, String outputPath) {
        Uri input = composition.sequence.items[0].mediaItem.localConfiguration.uri;
        cancelled = false;
        progress = 0;
        worker = new Thread(() -> {
            try {
                File source = new File(input.getPath());
                long total = Math.max(1, source.length());
                long done = 0;
                try (InputStream in = new FileInputStream(source);
                     OutputStream out = new FileOutputStream(outputPath)) {
                    byte[] buffer = new byte[64 * 1024];
                    for (int n; (n = in.read(buffer)) >= 0 && !cancelled; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Progress is the share of input bytes copied: 32 KiB of 128 KiB gives 25.
                        progress = (int) (done * 100 / total);
                    }
                }
                finish(null);
            } catch (IOException e) {
                finish(e);
            }
        }, "transformer");
        worker.start();
    }

    private void finish(Exception error) {
        handler.post(() -> {
            if (cancelled) {
                return;
            }
            worker = null;
            for (Listener listener : listeners) {
                if (error == null) {
                    listener.onCompleted();
                } else {
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * Only NOT_STARTED or AVAILABLE comes back here; Media3 can also report waiting for
     * availability or unavailable.
     */
    public int getProgress(ProgressHolder holder) {
        if (worker == null) {
            return PROGRESS_STATE_NOT_STARTED;
        }
        holder.progress = progress;
        return PROGRESS_STATE_AVAILABLE;
    }

    /** Like Media3's cancel, returns once the export has stopped writing the output. */
    public void cancel() {
        cancelled = true;
        Thread running = worker;
        worker = null;
        if (running != null) {
            try {
                running.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
