package unnamed;

import android.os.Build;

/** Stand-in for Kotlin's Android SDK level probe. */
public final class SdkVersion {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
