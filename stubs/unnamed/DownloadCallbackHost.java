package unnamed;

import android.os.Handler;

/** Stand-in for webview_flutter's proxy API registrar: runs callbacks on its handler. */
public class DownloadCallbackHost {
    public Handler executor;
}
