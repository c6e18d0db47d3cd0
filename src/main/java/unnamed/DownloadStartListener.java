/*
 * Receives WebView download-start callbacks and passes each one, with all its arguments, to the
 * host's executor as a DownloadStartTask instead of handling it inline.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final DownloadCallbackHost dispatcher;

    public DownloadStartListener(DownloadCallbackHost dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.dispatcher.executor.post(new DownloadStartTask(this, url, userAgent, contentDisposition, mimetype, contentLength));
    }
}
