/*
 * Answers platform channel calls for MainActivity, with methodId, fixed at construction, choosing
 * which group of method names is handled. Ids 0 and 3 delegate to MainChannelHandler and
 * MainActivity; 1 covers battery-optimization screens and runtime permissions; 2 starts key
 * derivation on a new thread; 4 covers screen-on, drop target, launcher icon, pending share,
 * clipboard images and content reads; any other id handles relaunchApp. Replies go through result
 * cast to FrameCallback as success, error or notImplemented, and unknown method names in a group
 * get notImplemented.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.meldero.holigramf.MainActivity;
import com.meldero.holigramf.RelaunchActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public final class PlatformMethodHandler implements ChannelCallHandler {
    public final MainActivity activity;
    /**
     * Selects the switch branch in onMethodCall, so one handler instance serves one group of
     * methods.
     */
    public final int methodId;

    public PlatformMethodHandler(MainActivity activity, int methodId) {
        this.methodId = methodId;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(final ChannelCall methodCall, final ChannelResult result) {
        // Set only by openSleepingApps when one of its vendor components starts, and returned as
        // that call's reply.
        boolean launched = false;
        final MainActivity activity = this.activity;
        switch (this.methodId) {
            case 0:
                MainChannelHandler.handleMethodCall(activity, methodCall, (FrameCallback) result);
                return;
            case 1: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                String method = methodCall.method;
                if (method.equals("isUnrestricted")) {
                    // Replies whether the system already exempts this package from battery
                    // optimizations.
                    PowerManager powerManager = (PowerManager) activity.getSystemService("power");
                    powerManager.getClass();
                    ((FrameCallback) result).success(Boolean.valueOf(powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())));
                    return;
                }
                if (method.equals("isSamsung")) {
                    ((FrameCallback) result).success(Boolean.valueOf(StringUtil.textEquals(Build.MANUFACTURER, "samsung")));
                    return;
                }
                if (method.equals("openAppBattery")) {
                    try {
                        // A failure to open the app details screen is swallowed, so the reply is
                        // true even when nothing opened.
                        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())));
                    } catch (Exception unused) {
                    }
                    ((FrameCallback) result).success(Boolean.TRUE);
                    return;
                }
                if (method.equals("openSleepingApps")) {
                    // Try the known Samsung battery screens until one opens
                    for (NamedValue component : (List<NamedValue>) ListFactory.listOf(new NamedValue("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"), new NamedValue("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"), new NamedValue("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"))) {
                        String packageName = (String) component.first;
                        String className = (String) component.second;
                        try {
                            // Components are tried in list order; an exception moves on to the
                            // next, and the first that starts sets launched and leaves the loop
                            // through the break below.
                            activity.startActivity(new Intent().setComponent(new ComponentName(packageName, className)));
                            launched = true;
                        } catch (Exception unused2) {
                            continue;
                        }
                        break;
                    }
                    // If none of the vendor screens started, the general battery saver settings
                    // open as a fallback, but the reply still reports false because launched stays
                    // unchanged.
                    if (!launched) {
                        try {
                            activity.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                        } catch (Exception unused3) {
                        }
                    }
                    ((FrameCallback) result).success(Boolean.valueOf(launched));
                    return;
                }
                // askCallPermissions skips both negated checks and falls through to the permission
                // block further down; ignoreBatteryOptimizations is handled inside, and any other
                // name gets notImplemented.
                if (!method.equals("askCallPermissions")) {
                    if (!method.equals("ignoreBatteryOptimizations")) {
                        ((FrameCallback) result).notImplemented();
                        return;
                    }
                    PowerManager powerManager = (PowerManager) activity.getSystemService("power");
                    powerManager.getClass();
                    // Already exempt: reply true without showing the system prompt.
                    if (powerManager.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                        ((FrameCallback) result).success(Boolean.TRUE);
                        return;
                    }
                    try {
                        // startActivity returns before the user answers, so the reply is false
                        // even if the exemption is granted afterwards; a failed launch is ignored
                        // and also replies false.
                        activity.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + activity.getPackageName())));
                    } catch (Exception unused4) {
                    }
                    ((FrameCallback) result).success(Boolean.FALSE);
                    return;
                }
                ArrayList permissions = ListFactory.arrayListOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
                // Notification permission is requested at runtime only from API 33, so it is added
                // just there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add("android.permission.POST_NOTIFICATIONS");
                }
                ArrayList missing = new ArrayList();
                for (Object permission : permissions) {
                    // Collects only permissions not yet granted; for example, camera granted and
                    // microphone denied leaves just RECORD_AUDIO.
                    if (activity.checkSelfPermission((String) permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (!missing.isEmpty()) {
                    // The request is asynchronous and made only when something is missing, so the
                    // reply reflects the state before the user answers: true only if every
                    // permission was already granted.
                    activity.requestPermissions((String[]) missing.toArray(new String[0]), 7712);
                }
                ((FrameCallback) result).success(Boolean.valueOf(missing.isEmpty()));
                return;
            }
            case 2: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                String method = methodCall.method;
                method.getClass();
                if (!method.equals("derive")) {
                    ((FrameCallback) result).notImplemented();
                    return;
                }
                // A missing password or salt argument is replaced by an empty string, so
                // KeyDerivationTask never receives null for either.
                String passwordArg = (String) methodCall.argument("password");
                if (passwordArg == null) {
                    passwordArg = "";
                }
                String password = passwordArg;
                String salt = (String) methodCall.argument("salt");
                if (salt == null) {
                    salt = "";
                }
                // Derivation runs on a new thread so this call returns at once; replying is left
                // to KeyDerivationTask, which is handed the result callback and the activity.
                new Thread(new KeyDerivationTask(password, salt, activity, (FrameCallback) result)).start();
                return;
            }
            case 3:
                MainActivity.handlePipMethodCall(activity, methodCall, (FrameCallback) result);
                return;
            case 4: {
                int defaultValue = MainActivity.DEFAULT_VALUE;
                String method = methodCall.method;
                if (method.equals("keepScreenOn")) {
                    // Only a value equal to Boolean.TRUE keeps the screen on; null, false or any
                    // other value clears the flag.
                    if (ObjectUtil.areEqual(methodCall.argument(""), Boolean.TRUE)) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    ((FrameCallback) result).success(null);
                    return;
                }
                if (method.equals("attachmentDropTarget")) {
                    String targetId = (String) methodCall.argument("");
                    Map bounds = (Map) methodCall.argument("bounds");
                    DropTarget dropTarget = null;
                    // Both the id and the bounds map must be present, or overlayState is set to
                    // null, clearing any earlier target. Missing numbers default to 0, so bounds
                    // with width 120 and no height give a target 120 wide and 0 high.
                    if (targetId != null && bounds != null) {
                        Number xValue = (Number) bounds.get("");
                        float x = xValue != null ? xValue.floatValue() : 0.0f;
                        Number yValue = (Number) bounds.get("");
                        float y = yValue != null ? yValue.floatValue() : 0.0f;
                        Number widthValue = (Number) bounds.get("width");
                        float width = widthValue != null ? widthValue.floatValue() : 0.0f;
                        Number heightValue = (Number) bounds.get("height");
                        dropTarget = new DropTarget(targetId, x, y, width, heightValue != null ? heightValue.floatValue() : 0.0f);
                    }
                    activity.overlayState = dropTarget;
                    ((FrameCallback) result).success(null);
                    return;
                }
                if (method.equals("setAppIcon")) {
                    String iconName = (String) methodCall.argument("");
                    if (iconName == null) {
                        // A missing name defaults to aurora, which maps to AppIconAurora.
                        iconName = "aurora";
                    }
                    // Upper-cases the first character with the root locale and prefixes AppIcon,
                    // so ember becomes AppIconEmber; an empty name gives plain AppIcon, which the
                    // check below rejects.
                    String chosen = "AppIcon".concat(iconName.length() > 0 ? iconName.substring(0, 1).toUpperCase(Locale.ROOT) + iconName.substring(1) : iconName);
                    List icons = ListFactory.listOf("AppIconAurora", "AppIconEmber");
                    if (!icons.contains(chosen)) {
                        ((FrameCallback) result).error("unknown_icon", iconName, null);
                        return;
                    }
                    // Enable the chosen launcher alias and disable the others
                    for (String alias : (List<String>) CollectionUtil.sortedWith(icons, new MatchOrdering(chosen, 1))) {
                        // The chosen alias is enabled and every other alias in the list disabled;
                        // the component name is the package name, a dot and the alias, and
                        // DONT_KILL_APP keeps the process alive while the change applies.
                        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, ErrorFactory.concat(activity.getPackageName(), ".", alias)), ObjectUtil.areEqual(alias, chosen) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                    ((FrameCallback) result).success(null);
                    return;
                }
                if (method.equals("takeShare")) {
                    // Hands the pending share arguments over once and then clears them, so a
                    // second call before new ones arrive gets null.
                    Map pendingArgs = activity.pendingArgs;
                    ((FrameCallback) result).success(pendingArgs);
                    activity.pendingArgs = null;
                    return;
                }
                if (method.equals("copyImage")) {
                    final byte[] imageData = (byte[]) methodCall.argument("data");
                    // Missing image bytes are an invalid_image error before anything is written.
                    if (imageData == null) {
                        ((FrameCallback) result).error("invalid_image", "Missing image data", null);
                        return;
                    }
                    String fileName = (String) methodCall.argument("name");
                    // A given file name has every match of the compiled pattern replaced by an
                    // underscore; without a name, image.png is used.
                    if (fileName != null) {
                        Pattern pattern = Pattern.compile("");
                        pattern.getClass();
                        fileName = pattern.matcher(fileName).replaceAll("_");
                        fileName.getClass();
                    }
                    String clipName = fileName;
                    if (clipName == null) {
                        clipName = "image.png";
                    }
                    try {
                        // The image goes into a clipboard subdirectory of the app cache; a file
                        // with the same name is overwritten, since FileOutputStream truncates it.
                        File directory = new File(activity.getCacheDir(), "clipboard");
                        directory.mkdirs();
                        final File imageFile = new File(directory, clipName);
                        final FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        try {
                            fileOutputStream.write(imageData);
                        } catch (Throwable th) {
                            // If the write throws, the stream is closed with the original
                            // throwable passed to CloseableUtil.closeFinally and the error is
                            // rethrown to the outer catch, which replies with a clipboard error.
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableUtil.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        fileOutputStream.close();
                        // The authority is the package name plus .files; FileProvider throws if no
                        // provider with that authority is declared, which ends in the clipboard
                        // error reply.
                        final Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", imageFile);
                        Object clipboard = activity.getSystemService("clipboard");
                        clipboard.getClass();
                        ((ClipboardManager) clipboard).setPrimaryClip(ClipData.newUri(activity.getContentResolver(), clipName, contentUri));
                        ((FrameCallback) result).success(null);
                        return;
                    } catch (Exception e) {
                        ((FrameCallback) result).error("clipboard", e.getMessage(), null);
                        return;
                    }
                }
                if (method.equals("clipboardImage")) {
                    Object clipboard = activity.getSystemService("clipboard");
                    clipboard.getClass();
                    ClipData primaryClip = ((ClipboardManager) clipboard).getPrimaryClip();
                    // Only the first clip item is read; no clip, no item or an item without a URI
                    // replies null.
                    ClipData.Item item = primaryClip != null ? primaryClip.getItemAt(0) : null;
                    final Uri uri = item != null ? item.getUri() : null;
                    if (uri == null) {
                        ((FrameCallback) result).success(null);
                        return;
                    }
                    try {
                        final InputStream input = activity.getContentResolver().openInputStream(uri);
                        try {
                            // A resolver that returns no stream also replies null rather than an
                            // error.
                            if (input == null) {
                                ((FrameCallback) result).success(null);
                            } else {
                                final byte[] bytes = StreamUtil.readBytes(input);
                                NamedValue[] entries = new NamedValue[2];
                                entries[0] = new NamedValue("data", bytes);
                                String type = activity.getContentResolver().getType(uri);
                                // When the resolver reports no MIME type, image/png is assumed.
                                if (type == null) {
                                    type = "image/png";
                                }
                                entries[1] = new NamedValue("mimeType", type);
                                ((FrameCallback) result).success(MapFactory.mapOf(entries));
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableUtil.closeFinally(input, th);
                                throw th2;
                            }
                        }
                        // Closes the stream on the normal path; the exception path already closed
                        // it before rethrowing.
                        CloseableUtil.closeFinally(input, null);
                        return;
                    } catch (Exception e2) {
                        ((FrameCallback) result).error("clipboard", e2.getMessage(), null);
                        return;
                    }
                }
                if (!method.equals("read")) {
                    ((FrameCallback) result).notImplemented();
                    return;
                }
                final String uriString = (String) methodCall.argument("uri");
                // read requires a uri argument; without it the reply is an invalid_uri error.
                if (uriString == null) {
                    ((FrameCallback) result).error("invalid_uri", "Missing content URI", null);
                    return;
                }
                try {
                    final InputStream input = activity.getContentResolver().openInputStream(Uri.parse(uriString));
                    try {
                        // Unlike clipboardImage, a missing stream here is an unreadable error, and
                        // any exception from opening or reading also maps to unreadable.
                        if (input == null) {
                            ((FrameCallback) result).error("unreadable", "Content is unavailable", null);
                        } else {
                            ((FrameCallback) result).success(StreamUtil.readBytes(input));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableUtil.closeFinally(input, th);
                            throw th2;
                        }
                    }
                    CloseableUtil.closeFinally(input, null);
                    return;
                } catch (Exception e3) {
                    ((FrameCallback) result).error("unreadable", e3.getMessage(), null);
                    return;
                }
            }
            // Any methodId other than 0 to 4 lands here and handles only relaunchApp.
            default: {
                methodCall.getClass();
                if (!methodCall.method.equals("relaunchApp")) {
                    ((FrameCallback) result).notImplemented();
                    return;
                }
                // RelaunchActivity is started in a new task and given the current process id under
                // relaunch_pid.
                Intent relaunch = new Intent(activity, RelaunchActivity.class).putExtra("relaunch_pid", android.os.Process.myPid()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                relaunch.getClass();
                try {
                    activity.startActivity(relaunch);
                    ((FrameCallback) result).success(Boolean.TRUE);
                    return;
                } catch (Exception e4) {
                    ((FrameCallback) result).error("relaunch_failed", e4.getMessage(), null);
                    return;
                }
            }
        }
    }
}
