package unnamed;

import android.content.Context;

/** androidx ContextCompat.checkSelfPermission. */
public final class AppPermissions {
    /**
     * androidx throws on a null permission; this does not check.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
