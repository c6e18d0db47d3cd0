/*
 * Rotation state with an insertion-ordered listener map and a lock object; rotation starts at -1
 * and is volatile so writes are seen across threads, and an OrientationListener is created with
 * the context and this holder.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class StateHolder {
    public final Object lock = new Object();
    public final LinkedHashMap listeners = new LinkedHashMap();
    public volatile int rotation;
    public final OrientationListener observer;

    public StateHolder(Context context) {
        // A null context fails here, before it reaches the OrientationListener.
        if (context == null) {
            throw new NullPointerException();
        }
        this.rotation = -1;
        this.observer = new OrientationListener(context, this);
    }
}
