/*
 * Requests Android runtime permissions after dropping POST_NOTIFICATIONS entries on API levels
 * below 33, where that permission is not requested at runtime. A null or empty entry reports an
 * error through ErrorReporter and requests nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionRequestHelper extends PermissionChecker {

    public static void requestPermissionsFiltered(Activity activity, String[] permissions, int requestCode) {
        HashSet<Integer> skipped = new HashSet<>();
        for (int i = 0; i < permissions.length; i++) {
            // Validation stops at the first null or empty entry, before any request is made.
            if (TextUtils.isEmpty(permissions[i])) {
                ErrorReporter.report(ConfigUtils.appendParts(new StringBuilder("Permission request for permissions "),
                        Arrays.toString(permissions), " must not contain null or empty values"));
                return;
            }
            // Notification permission is only requested at runtime from API 33 on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                skipped.add(i);
            }
        }
        int skippedCount = skipped.size();
        // Skipped indexes are collected first so the new array is sized exactly; for example, on
        // API 31 [CAMERA, POST_NOTIFICATIONS] becomes [CAMERA]. With nothing skipped, the caller's
        // array is passed as it is.
        String[] filtered = skippedCount > 0 ? new String[permissions.length - skippedCount] : permissions;
        if (skippedCount > 0) {
            // When every entry was skipped, no request is made.
            if (skippedCount == permissions.length) {
                return;
            }
            int next = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (!skipped.contains(i)) {
                    filtered[next] = permissions[i];
                    next++;
                }
            }
        }
        activity.requestPermissions(filtered, requestCode);
    }
}
