package unnamed;

import android.content.Context;

/** Told when the proximity screen's activity comes or goes; 0: re-checks proximity protection. */
public final class ScreenStateListener {
    public final Context context;
    public final int kind;

    public ScreenStateListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void update() {
        ProximityProtection.updateProximityProtection(context);
    }
}
