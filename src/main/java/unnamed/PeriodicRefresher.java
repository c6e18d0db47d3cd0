/*
 * Repeating task that, on each run, sends a request of kind 4 for the owner's session id and URI,
 * then schedules itself again on its own handler after intervalMs; close() clears active and
 * removes any queued run.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.Closeable;

public final class PeriodicRefresher implements Runnable, Closeable {
    public final Handler handler;
    public final long intervalMs;
    public boolean active;
    public final RtspClient owner;

    public PeriodicRefresher(RtspClient owner, long intervalMs) {
        this.owner = owner;
        this.intervalMs = intervalMs;
        this.handler = HandlerUtil.createHandler(null);
    }

    @Override
    public final void close() {
        this.active = false;
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        RtspClient rtspClient = this.owner;
        MessageSender sender = rtspClient.requestSender;
        Uri uri = rtspClient.uri;
        sender.send(sender.createRequest(4, rtspClient.sessionId, HeaderMap.EMPTY, uri));
        // Rescheduling happens only after the send, so a send that throws ends the repetition.
        this.handler.postDelayed(this, this.intervalMs);
    }
}
