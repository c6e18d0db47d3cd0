package unnamed;

import android.os.Build;

/** Stand-in for Media3's Util device description. */
public final class SystemInfo {
    public static final String DEVICE_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
