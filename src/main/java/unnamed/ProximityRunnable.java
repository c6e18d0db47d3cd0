package unnamed;

import android.content.Context;

/** Proximity upkeep on the main looper; 2: below API 31, re-checks the route every 500 ms. */
public final class ProximityRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ProximityRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ProximityProtection.proximityRunnable != this) return;
        ProximityProtection.updateProximityProtection(context);
        ProximityProtection.mainHandler.postDelayed(this, 500L);
    }
}
