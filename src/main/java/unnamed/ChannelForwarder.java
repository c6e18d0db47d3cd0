package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Hands native events to Dart on a channel, on the main thread; 3: the call-actions events. */
public final class ChannelForwarder {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ChannelSink channel;
    public final int kind;

    public ChannelForwarder(ChannelSink channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    public void forward(String method, Object arguments) {
        mainHandler.post(() -> channel.invokeMethod(method, arguments, null));
    }
}
