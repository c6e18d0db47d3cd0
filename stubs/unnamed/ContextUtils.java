package unnamed;

import android.content.Context;

/** Stand-in for CameraX's ContextUtil. */
public final class ContextUtils {
    public static Context getApplicationContext(Context context) {
        return context.getApplicationContext();
    }
}
