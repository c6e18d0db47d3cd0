package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the result Flutter hands a channel handler: handlers may answer from any
 * thread, and the reply reaches the Dart side ({@code result}) on the main thread.
 */
public final class MethodReply extends ChannelResult {
    public final FlutterResult result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MethodReply(FlutterResult result) {
        super(null, null);
        this.result = result;
    }

    @Override
    public void success(Object value) {
        handler.post(() -> result.success(value));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(() -> result.notImplemented());
    }
}
