/*
 * Runnable that hands one bitmap, with its metadata and timestamps, to a BitmapQueue. run adds the
 * entry to pendingBitmaps and asks the queue to queue the next one.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTask implements Task {
    public final BitmapQueue bitmapQueue;
    public final Bitmap bitmap;
    public final BitmapMetadata bitmapMetadata;
    public final Timestamps timestamps;

    public BitmapTask(
            BitmapQueue bitmapQueue,
            Bitmap bitmap,
            BitmapMetadata bitmapMetadata,
            Timestamps timestamps) {
        this.bitmapQueue = bitmapQueue;
        this.bitmap = bitmap;
        this.bitmapMetadata = bitmapMetadata;
        this.timestamps = timestamps;
    }

    @Override
    public final void run() {
        Timestamps timestamps = this.timestamps;
        // Fails through Checks.checkState when the timestamps object has none. This check runs
        // before anything is added to the queue.
        Checks.checkState(
                "Bitmap queued but no timestamps provided.", timestamps.hasTimestamps());
        BitmapQueue bitmapQueue = this.bitmapQueue;
        bitmapQueue.pendingBitmaps.add(new BitmapEntry(this.bitmap, this.bitmapMetadata, timestamps));
        bitmapQueue.maybeQueueNext();
        // Clears inputEnded after the new entry has been offered, so the queue is no longer at end
        // of input.
        bitmapQueue.inputEnded = false;
    }
}
