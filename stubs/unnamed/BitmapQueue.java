package unnamed;

import java.util.ArrayDeque;

/** Stand-in for Media3's BitmapTextureManager: the pending bitmap queue. */
public class BitmapQueue {
    public final ArrayDeque<BitmapEntry> pendingBitmaps = new ArrayDeque<>();
    public boolean inputEnded;

    public void maybeQueueNext() {
    }
}
