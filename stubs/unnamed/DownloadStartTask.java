package unnamed;

/** Stand-in for webview_flutter's download-start callback task. */
public final class DownloadStartTask implements Runnable {
    public DownloadStartTask(DownloadStartListener listener, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    @Override
    public void run() {
    }
}
