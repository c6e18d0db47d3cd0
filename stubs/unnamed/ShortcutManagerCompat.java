package unnamed;

import android.content.Context;
import android.content.pm.ShortcutManager;

import java.util.List;

/** Stand-in for androidx.core's ShortcutManagerCompat, handed on to the platform ShortcutManager. */
public final class ShortcutManagerCompat {
    public static boolean pushDynamicShortcut(Context context, ShortcutBuilder shortcut) {
        context.getSystemService(ShortcutManager.class).pushDynamicShortcut(shortcut.toShortcutInfo());
        return true;
    }

    public static void removeLongLivedShortcuts(Context context, List<String> ids) {
        context.getSystemService(ShortcutManager.class).removeLongLivedShortcuts(ids);
        // On a device that also drops them from the dynamic shortcuts; Robolectric's does nothing.
        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(ids);
    }
}
