package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Stand-in for androidx.core ActivityRecreator's reflective handles; none are resolved here. */
public final class RecreateSupport {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Method requestRelaunchMethod, performStopMethod, performStopLegacyMethod;
    public static Field tokenField, mainThreadField;
}
