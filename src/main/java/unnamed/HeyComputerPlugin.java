/*
 * Serves the app's platform-channel calls for a wake-word feature and links a foreground listening
 * service, a keyboard package and the lock screen. A wake runs in a fixed order:
 * showWakeNotification posts a full-screen intent that carries this process's random nonce,
 * handleWakeIntent accepts only intents with that nonce, stores pendingWakeData and sends "wake"
 * over channel, and the caller then collects the data once through takeWake. The static fields are
 * state shared across calls. broadcastWakeState tells the keyboard package to pause or resume, but
 * only once isTrustedPackage has matched every one of its signing certificates.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.meldero.holigramf.HeyComputerService;
import com.meldero.holigramf.MainActivity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public abstract class HeyComputerPlugin {
    /**
     * Holds at most one unanswered mic-permission result; requestMic answers any earlier one false
     * before replacing it.
     */
    public static FrameCallback pendingPermissionResult;
    public static ChannelSink channel;
    /**
     * Set only for a wake whose nonce matched, and cleared by takeWake, so each wake is handed out
     * once.
     */
    public static Map<String, Object> pendingWakeData;
    /**
     * SHA-256 certificate fingerprints in the same lowercase form that isTrustedPackage builds
     * with ByteFormatter.
     */
    public static final Set<String> trustedSignatures = HashUtils.toSet(
            "ab9d40a47217a2f2aee02c23ab76b1dd896a47e601c327e6fb4a6862115f8fa3"
    );
    /**
     * New at each class load, so wake intents made in an earlier process no longer match.
     */
    public static final String wakeNonce = UUID.randomUUID().toString();
    /**
     * Read while locked on the set itself; any caller that changes it should lock the same way.
     */
    public static final LinkedHashSet<String> activeWakeSessions = new LinkedHashSet<>();

    public static void handleMethodCall(MainActivity activity, ChannelCall call, FrameCallback result) {
        switch (call.method) {
            case "builtinEnable": {
                // Only an explicit Boolean.TRUE turns the service on; a missing or null argument
                // counts as off.
                boolean on = NullSafeEquals.equal(call.argument("on"), Boolean.TRUE);
                HeyComputerService service = HeyComputerService.instance;
                boolean started = false;

                if (on) {
                    boolean mic = activity.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED;

                    // Without the mic permission nothing is saved and the call answers false.
                    started = mic;
                    if (mic) {
                        // Clearing error and starting first means builtinStatus does not report an
                        // earlier failure once this start is attempted.
                        HeyComputerPrefs.prefs(activity).edit().putBoolean("enabled", true).remove("error")
                                .remove("starting").apply();

                        try {
                            activity.startForegroundService(
                                    new android.content.Intent(activity, HeyComputerService.class)
                            );
                        } catch (Exception error) {
                            Log.w("HeyComputer", "could not start", error);
                            // A start that throws is reported as false, but enabled stays saved as
                            // true.
                            started = false;
                        }
                    }
                } else {
                    // Turning off always answers false, because started is never set on this path.
                    HeyComputerPrefs.reset(activity);
                    broadcastWakeState(activity);
                }

                if (started) {
                    broadcastWakeState(activity);
                }

                result.success(started);
                break;
            }
            case "builtinStatus": {
                HeyComputerService service = HeyComputerService.instance;
                String error = HeyComputerPrefs.prefs(activity).getString("error", null);
                Map<String, Object> status = MapFactory.mapOf(
                        new NamedValue("enabled", HeyComputerPrefs.prefs(activity).getBoolean(
                                "enabled", false
                        )),
                        new NamedValue("listening", service != null && service.listening),
                        new NamedValue("pausedForCall", HeyComputerService.paused),
                        new NamedValue("wakes", HeyComputerPrefs.prefs(activity).getInt("wakes", 0)),
                        new NamedValue("rejected", HeyComputerPrefs.prefs(activity).getInt(
                                "rejected", 0
                        )),
                        new NamedValue("error", error == null ? "" : error)
                );
                // Before API 34 full-screen intents need no grant, so overLockScreen is true
                // there; on newer levels it follows canUseFullScreenIntent.
                result.success(MapFactory.merge(status, Collections.singletonMap(
                        "overLockScreen",
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                || activity.getSystemService(NotificationManager.class)
                                .canUseFullScreenIntent()
                )));
                break;
            }
            case "setAuth": {
                HeyComputerService service = HeyComputerService.instance;

                // Both values are stored as given; a missing argument is saved as null.
                HeyComputerPrefs.prefs(activity).edit()
                        .putString("apiUrl", (String) call.argument("apiUrl"))
                        .putString("token", (String) call.argument("token"))
                        .apply();

                result.success(null);
                break;
            }
            case "requestMic": {
                // When the permission is already granted the call answers at once and no request
                // is shown.
                if (activity.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {
                    result.success(true);
                    return;
                }

                // A result still waiting from an earlier request is answered false (cancelled),
                // then replaced.
                FrameCallback earlier = pendingPermissionResult;
                pendingPermissionResult = result;
                if (earlier != null) {
                    earlier.success(false);
                }
                // Nothing answers the call here: the request is made under code 7422 and the
                // stored result stays open.
                activity.requestPermissions(
                        new String[]{android.Manifest.permission.RECORD_AUDIO},
                        7422
                );
                break;
            }
            case "takeWake": {
                // Answers null when no wake is waiting.
                result.success(pendingWakeData);
                pendingWakeData = null;
                break;
            }
            case "unlock": {
                KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);

                // A missing KeyguardManager is treated as unlocked here, whereas isDeviceLocked
                // treats it as locked.
                if (keyguard == null || !keyguard.isKeyguardLocked()) {
                    result.success(true);
                    return;
                }

                // Below API 26 the keyguard can't be dismissed from here, so the call answers
                // false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    result.success(false);
                    return;
                }

                // The callback answers the call later with the outcome of the dismissal.
                keyguard.requestDismissKeyguard(activity, new UnlockResultCallback(result));
                break;
            }
            case "isDeviceLocked": {
                KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
                result.success(keyguard == null || keyguard.isKeyguardLocked());
                break;
            }
            case "release":
                setShowOverLockScreen(activity, false);
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Returns false for a null name, any other package name, a package that can't be read, or a
     * package with no certificates.
     */
    public static boolean isTrustedPackage(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }

        List<String> signatures;

        try {
            PackageInfo info;
            Signature[] rawSignatures;

            // From API 28 the signing-certificate form of getPackageInfo is used, and the older
            // signature flag is used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info = context.getPackageManager().getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                );
            } else {
                info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (info.signingInfo == null) {
                    rawSignatures = new Signature[0];
                } else if (info.signingInfo.hasMultipleSigners()) {
                    rawSignatures = info.signingInfo.getApkContentsSigners();
                } else {
                    rawSignatures = info.signingInfo.getSigningCertificateHistory();
                }
            } else {
                rawSignatures = info.signatures == null ? new Signature[0] : info.signatures;
            }

            signatures = new ArrayList<>(rawSignatures.length);
            for (Signature signature : rawSignatures) {
                // Each certificate is hashed with SHA-256 and formatted so it can be compared with
                // trustedSignatures after lowercasing.
                byte[] sha = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                signatures.add(ByteFormatter.format(sha, "", new ByteTransform(9), 30));
            }
        } catch (Exception ignored) {
            signatures = Collections.emptyList();
        }

        // Every signing certificate of the keyboard package must be a trusted one
        return packageName.equals("helium314.keyboard.debug")
                && !signatures.isEmpty()
                && !signatures.stream()
                .map(signature -> signature.toLowerCase(Locale.ROOT))
                .anyMatch(signature -> !trustedSignatures.contains(signature));
    }

    /**
     * Returns false only when the intent is null or has another action; a matching action is taken
     * as handled even when the nonce is wrong.
     */
    public static boolean handleWakeIntent(MainActivity activity, android.content.Intent intent) {
        if (!NullSafeEquals.equal(intent == null ? null : intent.getAction(),
                "com.meldero.holigramf.HEY_COMPUTER")) {
            return false;
        }

        // Only intents from showWakeNotification in this process carry wakeNonce.
        boolean isTrusted = NullSafeEquals.equal(intent.getStringExtra("heyComputerNonce"), wakeNonce);
        String text = intent.getStringExtra("text");
        if (text == null) {
            text = "";
        }
        boolean locked = intent.getBooleanExtra("locked", false);
        // Clearing the action and extras means a second pass over the same intent returns false
        // and can't wake again.
        intent.setAction(null);
        intent.removeExtra("heyComputerNonce");
        intent.removeExtra("text");

        if (isTrusted) {
            NotificationManager manager = activity.getSystemService(NotificationManager.class);
            if (manager != null) {
                // 7421 is the id under which showWakeNotification posts its notification, so the
                // wake banner goes away once the wake arrives.
                manager.cancel(7421);
            }

            if (locked) {
                // The activity stays over the lock screen until the "release" call turns this off.
                setShowOverLockScreen(activity, true);
            }

            pendingWakeData = MapFactory.mapOf(
                    new NamedValue("text", text),
                    new NamedValue("locked", locked)
            );

            if (channel != null) {
                // The "wake" signal carries no data; the receiver reads it through takeWake.
                channel.send("wake", null, null);
            }
        }

        return true;
    }

    /**
     * From API 27 the activity's own methods are used; older levels set or clear the two matching
     * window flags.
     */
    public static void setShowOverLockScreen(MainActivity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(enabled);
            activity.setTurnScreenOn(enabled);
            return;
        }

        Window window = activity.getWindow();
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    public static void broadcastWakeState(Context context) {
        // Nothing is sent unless the keyboard package passes the certificate check.
        if (!isTrustedPackage(context, "helium314.keyboard.debug")) {
            return;
        }

        boolean idle;
        synchronized (activeWakeSessions) {
            idle = activeWakeSessions.isEmpty();
        }

        HeyComputerService service = HeyComputerService.instance;
        boolean enabled = HeyComputerPrefs.prefs(context).getBoolean("enabled", false);
        // RESUME is sent only when no wake session is active and the feature is off; for example,
        // enabled=true or one active session both give PAUSE.
        String action = idle && !enabled
                ? "helium314.keyboard.latin.WAKE_RESUME"
                : "helium314.keyboard.latin.WAKE_PAUSE";
        // setPackage makes the broadcast explicit, so only that package receives it.
        Intent intent = new Intent(action).setPackage("helium314.keyboard.debug");

        try {
            // From API 34 the broadcast shares the sender's identity with the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.sendBroadcast(
                        intent,
                        null,
                        BroadcastOptions.makeBasic()
                                .setShareIdentityEnabled(true)
                                .toBundle()
                );
            } else {
                context.sendBroadcast(intent);
            }
        } catch (Exception ignored) {
        }
    }

    public static void showWakeNotification(Context context) {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        // Whether the device was locked is taken when the notification is posted and goes along in
        // the intent.
        boolean locked = keyguard != null && keyguard.isKeyguardLocked();

        android.content.Intent target = new android.content.Intent(context, MainActivity.class)
                .setAction("com.meldero.holigramf.HEY_COMPUTER")
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("heyComputerNonce", wakeNonce)
                .putExtra("locked", locked);

        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with the same
        // request code, so the newest nonce and lock state win.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                7421,
                target,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating the channel on each call keeps it present; sound is removed so the wake alert
        // is silent.
        NotificationChannel channel = new NotificationChannel(
                "hey-computer-wake",
                "Hey Computer wake",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);

        // The full-screen intent can open the activity over the lock screen, auto-cancel removes
        // the notification on tap, and it times out after 15000 ms, which is 15 seconds.
        manager.notify(
                7421,
                new Notification.Builder(context, "hey-computer-wake")
                        .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                        .setContentTitle("Hey Computer")
                        .setContentText("Opening Juggle")
                        .setCategory(Notification.CATEGORY_CALL)
                        .setVisibility(Notification.VISIBILITY_PRIVATE)
                        .setFullScreenIntent(pendingIntent, true)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setTimeoutAfter(15000L)
                        .build()
        );
    }
}
