/*
 * Manages a call's audio session through static shared state. startCallAudio takes Wi-Fi and wake
 * locks, switches the audio mode to in-communication while saving the old mode, routes the audio,
 * and then reports readiness through onReady. With manageAudio it picks a communication device
 * itself and reports ready at once. Otherwise it hands routing to AudioRouteManager and polls
 * waitForRoute on the main looper for up to 3 s. releaseAudio undoes this for activeCallId and
 * clears the fields, and getAudioDiagnostics reads the same fields to build a text report.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telecom.CallAudioState;
import android.telecom.Connection;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public abstract class CallAudioManager {
    /**
     * The call whose audio state these fields describe; null means nothing is held, and
     * releaseAudio then returns at once.
     */
    public static String activeCallId;
    public static PowerManager.WakeLock wakeLock;
    public static AcousticEchoCanceler echoCanceler;
    /**
     * Audio mode saved before switching to MODE_IN_COMMUNICATION; it stays null when the mode was
     * already in communication, and releaseAudio then leaves the mode alone.
     */
    public static Integer savedAudioMode;
    /**
     * Id of the device chosen by the manageAudio path, reported as outDev by getAudioDiagnostics.
     */
    public static Integer commDeviceId;
    public static WifiManager.WifiLock wifiLock;
    /**
     * Last routing outcome text, embedded in the diagnostics note; startCallAudio and waitForRoute
     * set it, and releaseAudio does not reset it.
     */
    public static String routeStatus = "no route wait";

    public static void releaseAudio(Context context) {
        String id = activeCallId;
        if (id == null) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Which steps apply is decided before any field is cleared: the echo canceller and the
        // saved mode are touched only when set, while the route is always released.
        boolean restoreEcho = echoCanceler != null;
        boolean restoreMode = savedAudioMode != null;
        AudioFeatures features = new AudioFeatures(null);
        if (restoreEcho) features.add(AudioFeature.ECHO_CANCELLER);
        features.add(AudioFeature.ROUTE);
        if (restoreMode) features.add(AudioFeature.AUDIO_MODE);
        ListIterator iterator = CollectionsHelper.build(features).listIterator(0);
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            AudioFeature feature = (AudioFeature) iterator.next();
            switch (feature) {
                case ECHO_CANCELLER:
                    try {
                        AudioEffect canceler = echoCanceler;
                        if (canceler != null) canceler.release();
                    } catch (Exception ignored) {
                    }
                    break;
                case ROUTE:
                    AudioRouteManager.releaseAudioRoute(context, id);
                    break;
                case AUDIO_MODE:
                    // Restores the mode saved by startCallAudio; AUDIO_MODE is added only when a
                    // mode was saved, so MODE_NORMAL is just a fallback.
                    audioManager.setMode(savedAudioMode != null ? savedAudioMode : AudioManager.MODE_NORMAL);
                    break;
                default:
                    Unreachable.fail();
                    return;
            }
        }
        // After the audio steps, the call's retry flag and system-route mark are dropped so
        // AudioRouteManager no longer treats it as active.
        AudioRouteManager.markRouteRetry(id, false);
        AudioRouteManager.systemRouteCallIds.remove(id);
        try {
            // Each lock release sits in its own try, so a failure on one still lets the other be
            // released and both fields be cleared.
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        } catch (Exception ignored) {
        }
        try {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        } catch (Exception ignored) {
        }
        wifiLock = null;
        wakeLock = null;
        // The network callback is unregistered only when one was registered, and its registration
        // time is reset to 0.
        CallNetworkCallback networkCallback = NetworkMonitor.callback;
        if (networkCallback != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {
            }
            NetworkMonitor.callback = null;
            NetworkMonitor.registeredAt = 0L;
        }
        echoCanceler = null;
        savedAudioMode = null;
        commDeviceId = null;
        // activeCallId is cleared after all other state, so a later startCallAudio sees no active
        // call.
        activeCallId = null;
    }

    public static void acquireLocks(Context context) {
        // Each lock is created only while its field is null, so repeated calls keep a single lock;
        // a failed acquire leaves the field null and the next call tries again.
        if (wifiLock == null) {
            try {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // From API 29 the low-latency Wi-Fi mode is requested; earlier versions fall back
                // to the high-performance mode.
                WifiManager.WifiLock acquired = wifiManager.createWifiLock(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY : WifiManager.WIFI_MODE_FULL_HIGH_PERF, "hologram:rust-call");
                // Not reference counted, so the single release in releaseAudio frees it.
                acquired.setReferenceCounted(false);
                acquired.acquire();
                wifiLock = acquired;
            } catch (Exception ignored) {
            }
        }
        if (wakeLock == null) {
            try {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock acquired = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "hologram:rust-call");
                acquired.setReferenceCounted(false);
                // The timeout is 4 h (4 × 60 × 60 × 1000 = 14,400,000 ms), so the wake lock lapses
                // even if releaseAudio is never called.
                acquired.acquire(4L * 60L * 60L * 1000L);
                wakeLock = acquired;
            } catch (Exception ignored) {
            }
        }
    }

    public static Map getAudioDiagnostics(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        BytesTransform typeName = new BytesTransform(13);
        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        ArrayList deviceEntries = new ArrayList<>(devices.length);
        for (AudioDeviceInfo device : devices) {
            // Each entry is the device id, "=", and typeName's text for its type; duplicates are
            // removed and the entries sorted before joining.
            deviceEntries.add(device.getId() + "=" + typeName.invoke(Integer.valueOf(device.getType())));
        }
        String output = CollectionConverter.join(CollectionConverter.sorted(CollectionConverter.unique(deviceEntries)), " ", null, null, null, 62);
        String callAudio;
        // From API 31 the actual communication device is named together with its id; older
        // versions only report whether the speakerphone is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo current = audioManager.getCommunicationDevice();
            callAudio = current != null ? typeName.invoke(current.getType()) + " " + current.getId() : "none";
        } else {
            callAudio = audioManager.isSpeakerphoneOn() ? "speaker" : "default";
        }
        String appBuild;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Built as versionName + "+" + version code, for example "2.1.0+57"; any failure gives
            // "unknown".
            long build = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            appBuild = info.versionName + "+" + build;
        } catch (Exception ignored) {
            appBuild = "unknown";
        }
        String music;
        // When other audio is playing, from API 26 the distinct, sorted usage values of the active
        // playbacks are appended; earlier versions, or an empty usage list, give just "yes".
        if (!audioManager.isMusicActive()) {
            music = "no";
        } else {
            String usage = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                List<AudioPlaybackConfiguration> configurations = audioManager.getActivePlaybackConfigurations();
                ArrayList usages = new ArrayList<>(IterableSizes.sizeOrDefault(configurations));
                for (AudioPlaybackConfiguration configuration : configurations) {
                    usages.add(Integer.valueOf(configuration.getAudioAttributes().getUsage()));
                }
                usage = CollectionConverter.join(CollectionConverter.sorted(CollectionConverter.unique(usages)), " ", null, null, null, 62);
            }
            music = usage.length() == 0 ? "yes" : ConfigUtils.concat("yes (usage ", usage, ")");
        }
        String status = routeStatus;
        String wifi;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A missing connection info gives -1, and any frequency that isn't positive prints
            // "wifi off".
            int frequency = connectionInfo != null ? connectionInfo.getFrequency() : -1;
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean interactive = powerManager.isInteractive();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Wi-Fi is checked before cellular, so a network with both transports reports "wifi";
            // missing capabilities for the active network give "none".
            String transport = caps == null ? "none" : caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi" : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "other";
            String mic;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AudioDeviceInfo current = audioManager.getCommunicationDevice();
                if (current != null) {
                    // BLE headsets count as bluetooth and USB headsets as wired; any other device,
                    // or none, counts as the phone's own mic.
                    mic = current.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || current.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET
                            ? "bluetooth"
                            : current.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || current.getType() == AudioDeviceInfo.TYPE_USB_HEADSET
                            ? "wired headset"
                            : "phone";
                } else {
                    mic = "phone";
                }
            } else {
                mic = "unknown";
            }
            // The lock status comes from CallLockHolder.wifiLock, not from this class's wifiLock
            // field.
            WifiManager.WifiLock serviceWifiLock = CallLockHolder.wifiLock;
            // For example, on Wi-Fi at 5180 MHz with the screen on, a held lock and a Bluetooth
            // device, this reads "net wifi, wifi 5180 MHz, screen on, wifi lock held, mic
            // bluetooth". Any exception in this block replaces the whole segment with "wifi
            // unknown".
            wifi = "net " + transport + ", wifi " + (frequency > 0 ? frequency + " MHz" : "off") + ", screen " + (interactive ? "on" : "off") + ", wifi lock " + (serviceWifiLock != null && serviceWifiLock.isHeld() ? "held" : "not held") + ", mic " + mic;
        } catch (Exception ignored) {
            wifi = "wifi unknown";
        }
        String noteText = ErrorFactory.concatBuilder("app ", appBuild, ", outputs ", output, ", call audio to ").append(callAudio)
                .append(", other audio playing ").append(music).append(", ").append(status).append(", ").append(wifi).toString();
        NamedValue note = new NamedValue("note", noteText);
        String deviceText = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        NamedValue device = new NamedValue("device", deviceText);
        // outDev prefers the id saved by the manageAudio path; otherwise, from API 31, it uses the
        // current communication device, and it is empty when neither yields one.
        Integer out = commDeviceId;
        if (out == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo current = audioManager.getCommunicationDevice();
            out = current != null ? current.getId() : null;
        }
        String outDev = out != null ? String.valueOf(out.intValue()) : "";
        return MapFactory.mapOf(note, device, new NamedValue("outDev", outDev));
    }

    public static void startCallAudio(Context context, String callId, boolean manageAudio, Function1 onReady) {
        // A different call id releases the previous call's state first. The same id keeps it, so
        // starting the same call again does not overwrite savedAudioMode with
        // MODE_IN_COMMUNICATION.
        if (!Equality.areEqual(activeCallId, callId)) {
            releaseAudio(context);
        }
        activeCallId = callId;
        if (manageAudio) {
            acquireLocks(context);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The mode is saved only when switching, so releaseAudio restores the mode from before
            // the call rather than the in-communication one.
            if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                savedAudioMode = audioManager.getMode();
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            // While the call is marked as system-routed, waitForRoute skips re-applying its route;
            // releaseAudio removes the mark.
            AudioRouteManager.systemRouteCallIds.add(callId);
            AudioRouteManager.markRouteRetry(callId, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Preferred device types, in order of preference.
                Iterable preferredTypes = ListFactory.listOf(new Integer[] {
                        AudioDeviceInfo.TYPE_WIRED_HEADSET,
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                        AudioDeviceInfo.TYPE_USB_HEADSET,
                        AudioDeviceInfo.TYPE_BLE_HEADSET,
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                });
                List<AudioDeviceInfo> available = audioManager.getAvailableCommunicationDevices();
                AudioDeviceInfo picked = null;
                // Types are tried in list order, and the first available device of the earliest
                // type wins. For example, with a built-in speaker and a Bluetooth SCO device
                // available, SCO is picked even though it is last in the list.
                for (Object type : preferredTypes) {
                    int wanted = ((Number) type).intValue();
                    for (AudioDeviceInfo candidate : available) {
                        if (candidate.getType() == wanted) {
                            picked = candidate;
                            break;
                        }
                    }
                    if (picked != null) {
                        break;
                    }
                }
                // With no device of any listed type, the built-in speaker is the fallback; if that
                // is missing too, no device is set and commDeviceId stays unset.
                if (picked == null) {
                    for (AudioDeviceInfo candidate : available) {
                        if (candidate.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                            picked = candidate;
                            break;
                        }
                    }
                }
                if (picked != null) {
                    // The speaker maps to ROUTE_SPEAKER, SCO and BLE headsets to ROUTE_BLUETOOTH,
                    // and the remaining listed types (wired headset or headphones, USB headset) to
                    // ROUTE_WIRED_HEADSET.
                    int telecomRoute = picked.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                            ? CallAudioState.ROUTE_SPEAKER
                            : picked.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || picked.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET
                            ? CallAudioState.ROUTE_BLUETOOTH
                            : CallAudioState.ROUTE_WIRED_HEADSET;
                    try {
                        // The telecom connection is told the route first; its failures are ignored
                        // so the AudioManager device is still set.
                        Connection connection = CallkitConnection.Companion.find(callId);
                        if (connection != null) connection.setAudioRoute(telecomRoute);
                    } catch (Exception ignored) {
                    }
                    audioManager.setCommunicationDevice(picked);
                    commDeviceId = picked.getId();
                }
            } else {
                // Before API 31 there is no device selection, so audio simply goes to the
                // speakerphone.
                audioManager.setSpeakerphoneOn(true);
            }
            AudioRouteManager.routedCallIds.add(callId);
            routeStatus = "standalone setup";
            // This path reports ready synchronously with true, without waiting for the route.
            onReady.invoke(Boolean.TRUE);
            return;
        }
        acquireLocks(context);
        // Unlike the manageAudio path, this path registers the network monitor, which releaseAudio
        // later unregisters.
        NetworkMonitor.register(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
            savedAudioMode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        AudioRouteManager.markRouteRetry(callId, true);
        // The route is applied once now; waitForRoute re-applies it periodically while it is not
        // yet compatible.
        AudioRouteManager.updateAudioRoute(context, callId);
        // A switch is attempted only when all hold: the call is not on a system route, the speaker
        // is not locked, a headset route exists, and the current route type is not a
        // preferred one.
        if (!AudioRouteManager.systemRouteCallIds.contains(callId) && !AudioRouteManager.speakerLocked && AudioRouteManager.hasHeadsetRoute(context, callId) && !CollectionConverter.containsElement(
                AudioRouteManager.preferredDeviceTypes, AudioRouteManager.getCurrentRouteType(context, callId))) {
            // pendingCallId marks a switch in progress, which stops waitForRoute from re-applying
            // the route for this call meanwhile.
            AudioRouteManager.pendingCallId = callId;
            AudioRouteManager.switchToPreferredRoute(context, callId, new ChannelResult(context, callId));
        }
        Handler handler = new Handler(Looper.getMainLooper());
        long start = SystemClock.uptimeMillis();
        // Readiness is polled until 3000 ms after start, measured on the uptime clock.
        long deadline = start + 3000L;
        waitForRoute(context, callId, deadline, start, onReady, handler);
    }

    public static final void waitForRoute(Context context, String callId, long deadline, long start, Function1 onReady, Handler handler) {
        // The first check runs on the caller's thread and later ones on the main looper every 50
        // ms. onReady fires once: with true when the route became compatible, or false at the
        // deadline.
        boolean ready = AudioRouteManager.isRouteCompatible(context, callId);
        long now = SystemClock.uptimeMillis();
        if (ready || now >= deadline) {
            // For example, a route that becomes ready at 420 ms gives "route ready after 420 ms".
            routeStatus = (ready ? "route ready" : "route wait timed out") + " after " + (now - start) + " ms";
            onReady.invoke(ready);
            return;
        }
        long elapsed = now - start;
        // Periodically re-apply the route while waiting.
        if (elapsed >= 250L && elapsed % 300L < 50L
                && !AudioRouteManager.systemRouteCallIds.contains(callId)
                && !Equality.areEqual(AudioRouteManager.pendingCallId, callId)
                && !AudioRouteManager.speakerLocked) {
            AudioRouteManager.retryCount = 1;
            AudioRouteManager.updateAudioRoute(context, callId);
        }
        handler.postDelayed(
                () -> waitForRoute(context, callId, deadline, start, onReady, handler),
                50L);
    }
}
