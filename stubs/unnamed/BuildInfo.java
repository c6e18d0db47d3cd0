package unnamed;

import android.os.Build;

/** Stand-in for Media3's Util.SDK_INT. */
public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {}
}
