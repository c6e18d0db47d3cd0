package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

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
    public final int methodId;

    public PlatformMethodHandler(MainActivity mainActivity, int i) {
        this.methodId = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(final ChannelCall methodCall, final ChannelResult result) {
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
                            activity.startActivity(new Intent().setComponent(new ComponentName(packageName, className)));
                            launched = true;
                        } catch (Exception unused2) {
                            continue;
                        }
                        break;
                    }
                    if (!launched) {
                        try {
                            activity.startActivity(new Intent("android.settings.BATTERY_SAVER_SETTINGS"));
                        } catch (Exception unused3) {
                        }
                    }
                    ((FrameCallback) result).success(Boolean.valueOf(launched));
                    return;
                }
                if (!method.equals("askCallPermissions")) {
                    if (!method.equals("ignoreBatteryOptimizations")) {
                        ((FrameCallback) result).notImplemented();
                        return;
                    }
                    PowerManager powerManager2 = (PowerManager) activity.getSystemService("power");
                    powerManager2.getClass();
                    if (powerManager2.isIgnoringBatteryOptimizations(activity.getPackageName())) {
                        ((FrameCallback) result).success(Boolean.TRUE);
                        return;
                    }
                    try {
                        activity.startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + activity.getPackageName())));
                    } catch (Exception unused4) {
                    }
                    ((FrameCallback) result).success(Boolean.FALSE);
                    return;
                }
                ArrayList permissions = ListFactory.arrayListOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA");
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add("android.permission.POST_NOTIFICATIONS");
                }
                ArrayList missing = new ArrayList();
                for (Object next : permissions) {
                    if (activity.checkSelfPermission((String) next) != 0) {
                        missing.add(next);
                    }
                }
                if (!missing.isEmpty()) {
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
                String passwordArg = (String) methodCall.argument("password");
                if (passwordArg == null) {
                    passwordArg = "";
                }
                String password = passwordArg;
                String salt = (String) methodCall.argument("salt");
                if (salt == null) {
                    salt = "";
                }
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
                    if (ObjectUtil.areEqual(methodCall.argument(""), Boolean.TRUE)) {
                        activity.getWindow().addFlags(128);
                    } else {
                        activity.getWindow().clearFlags(128);
                    }
                    ((FrameCallback) result).success(null);
                    return;
                }
                if (method.equals("attachmentDropTarget")) {
                    String targetId = (String) methodCall.argument("");
                    Map map = (Map) methodCall.argument("bounds");
                    DropTarget dropTarget = null;
                    if (targetId != null && map != null) {
                        Number number = (Number) map.get("");
                        float floatValue = number != null ? number.floatValue() : 0.0f;
                        Number number2 = (Number) map.get("");
                        float floatValue2 = number2 != null ? number2.floatValue() : 0.0f;
                        Number number3 = (Number) map.get("width");
                        float floatValue3 = number3 != null ? number3.floatValue() : 0.0f;
                        Number number4 = (Number) map.get("height");
                        dropTarget = new DropTarget(targetId, floatValue, floatValue2, floatValue3, number4 != null ? number4.floatValue() : 0.0f);
                    }
                    activity.overlayState = dropTarget;
                    ((FrameCallback) result).success(null);
                    return;
                }
                if (method.equals("setAppIcon")) {
                    String iconName = (String) methodCall.argument("");
                    if (iconName == null) {
                        iconName = "aurora";
                    }
                    String concat = "AppIcon".concat(iconName.length() > 0 ? iconName.substring(0, 1).toUpperCase(Locale.ROOT) + iconName.substring(1) : iconName);
                    List icons = ListFactory.listOf("AppIconAurora", "AppIconEmber");
                    if (!icons.contains(concat)) {
                        ((FrameCallback) result).error("unknown_icon", iconName, null);
                        return;
                    }
                    // Enable the chosen launcher alias and disable the others
                    for (String alias : (List<String>) CollectionUtil.sortedWith(icons, new MatchOrdering(concat, 1))) {
                        activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, ErrorFactory.concat(activity.getPackageName(), ".", alias)), ObjectUtil.areEqual(alias, concat) ? 1 : 2, 1);
                    }
                    ((FrameCallback) result).success(null);
                    return;
                }
                if (method.equals("takeShare")) {
                    Map pendingArgs = activity.pendingArgs;
                    ((FrameCallback) result).success(pendingArgs);
                    activity.pendingArgs = null;
                    return;
                }
                if (method.equals("copyImage")) {
                    final byte[] imageData = (byte[]) methodCall.argument("data");
                    if (imageData == null) {
                        ((FrameCallback) result).error("invalid_image", "Missing image data", null);
                        return;
                    }
                    String fileName = (String) methodCall.argument("name");
                    if (fileName != null) {
                        Pattern compile = Pattern.compile("");
                        compile.getClass();
                        fileName = compile.matcher(fileName).replaceAll("_");
                        fileName.getClass();
                    }
                    String clipName = fileName;
                    if (clipName == null) {
                        clipName = "image.png";
                    }
                    try {
                        File file = new File(activity.getCacheDir(), "clipboard");
                        file.mkdirs();
                        final File file2 = new File(file, clipName);
                        final FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            fileOutputStream.write(imageData);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                CloseableUtil.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        fileOutputStream.close();
                        final Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", file2);
                        Object systemService = activity.getSystemService("clipboard");
                        systemService.getClass();
                        ((ClipboardManager) systemService).setPrimaryClip(ClipData.newUri(activity.getContentResolver(), clipName, contentUri));
                        ((FrameCallback) result).success(null);
                        return;
                    } catch (Exception e) {
                        ((FrameCallback) result).error("clipboard", e.getMessage(), null);
                        return;
                    }
                }
                if (method.equals("clipboardImage")) {
                    Object systemService2 = activity.getSystemService("clipboard");
                    systemService2.getClass();
                    ClipData primaryClip = ((ClipboardManager) systemService2).getPrimaryClip();
                    ClipData.Item itemAt = primaryClip != null ? primaryClip.getItemAt(0) : null;
                    final Uri uri = itemAt != null ? itemAt.getUri() : null;
                    if (uri == null) {
                        ((FrameCallback) result).success(null);
                        return;
                    }
                    try {
                        final InputStream openInputStream = activity.getContentResolver().openInputStream(uri);
                        try {
                            if (openInputStream == null) {
                                ((FrameCallback) result).success(null);
                            } else {
                                final byte[] bytes = StreamUtil.readBytes(openInputStream);
                                NamedValue[] entries = new NamedValue[2];
                                entries[0] = new NamedValue("data", bytes);
                                String type = activity.getContentResolver().getType(uri);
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
                                CloseableUtil.closeFinally(openInputStream, th);
                                throw th2;
                            }
                        }
                        CloseableUtil.closeFinally(openInputStream, null);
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
                if (uriString == null) {
                    ((FrameCallback) result).error("invalid_uri", "Missing content URI", null);
                    return;
                }
                try {
                    final InputStream openInputStream2 = activity.getContentResolver().openInputStream(Uri.parse(uriString));
                    try {
                        if (openInputStream2 == null) {
                            ((FrameCallback) result).error("unreadable", "Content is unavailable", null);
                        } else {
                            ((FrameCallback) result).success(StreamUtil.readBytes(openInputStream2));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableUtil.closeFinally(openInputStream2, th);
                            throw th2;
                        }
                    }
                    CloseableUtil.closeFinally(openInputStream2, null);
                    return;
                } catch (Exception e3) {
                    ((FrameCallback) result).error("unreadable", e3.getMessage(), null);
                    return;
                }
            }
            default: {
                methodCall.getClass();
                if (!methodCall.method.equals("relaunchApp")) {
                    ((FrameCallback) result).notImplemented();
                    return;
                }
                Intent addFlags = new Intent(activity, (Class<?>) RelaunchActivity.class).putExtra("relaunch_pid", android.os.Process.myPid()).addFlags(268435456);
                addFlags.getClass();
                try {
                    activity.startActivity(addFlags);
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
