package unnamed;

import android.os.Build;

/** Stand-in for Media3's Util.DEVICE_DEBUG_INFO. */
public final class DeviceInfo {
    public static final String description = Build.DEVICE + ", " + Build.MODEL + ", "
            + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private DeviceInfo() {}
}
