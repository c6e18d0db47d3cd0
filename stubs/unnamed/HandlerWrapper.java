package unnamed;

import android.os.Looper;

/** Stand-in for Media3's HandlerWrapper on the given looper. */
public class HandlerWrapper {
    public HandlerWrapper(Looper looper) {
    }
}
