/*
 * Answers whether the app runs as an instant app, caching the answer together with the application
 * context it was computed for.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class InstantAppDetector {
    public static Context appContext;
    public static Boolean cachedInstantApp;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cached answer is reused only for the very same application context instance; any
        // other context forces a fresh check.
        if (cachedInstantApp != null && appContext != null && appContext == applicationContext) {
            return cachedInstantApp.booleanValue();
        }
        cachedInstantApp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // Before API 26 the answer depends on whether the named runtime class can be loaded
            // through the caller's class loader.
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }
}
