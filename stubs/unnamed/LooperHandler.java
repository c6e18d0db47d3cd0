package unnamed;

import android.os.Handler;

/** Stand-in for Media3's HandlerWrapper. */
public class LooperHandler {
    public Handler handler;

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
