package com.meldero.holigramf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: under Robolectric, the Application and MainActivity start, then each
 * line of standard input plays the Dart side or the system (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
public class Console {
    private static final String EOF = "\u0000eof";
    /** The permission prompt last answered, which the system answers once. */
    private static Object answered;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        // Robolectric's main thread never ends by itself.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.log = Console::print;
        host.start(new Intent(Intent.ACTION_MAIN));
        print("started " + host.activity.getClass().getSimpleName());
        AppHost.mic(0, 0); // a silent microphone that gives its samples as app time passes
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.put(line);
            } catch (Exception ignored) {
            }
            lines.add(EOF);
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                host.idle(20);
                printStartedActivities(host);
                continue;
            }
            if (line.equals(EOF)) break;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                handle(host, line);
            } catch (Exception e) {
                print("failed: " + e);
            }
            printStartedActivities(host);
        }
        host.idle(100);
        printStartedActivities(host);
    }

    private static void handle(AppHost host, String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        String rest = parts.length > 1 ? line.substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "@webrtc": { // flutter_webrtc's audio: @webrtc starts its plugin; @webrtc <level> <ms> plays that much mic and playout PCM
                com.cloudwebrtc.webrtc.FlutterWebRTCPlugin plugin = com.cloudwebrtc.webrtc.FlutterWebRTCPlugin.sharedSingleton;
                if (plugin == null) {
                    plugin = new com.cloudwebrtc.webrtc.FlutterWebRTCPlugin();
                    plugin.audioDeviceModule = new org.webrtc.audio.JavaAudioDeviceModule();
                }
                String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
                for (int block = 0; a.length > 0 && block < (a.length > 1 ? Integer.parseInt(a[1]) : 10) / 10; block++) {
                    byte[] pcm = new byte[960]; // 10 ms of 48 kHz mono 16-bit PCM at the given level
                    short level = Short.parseShort(a[0]);
                    for (int i = 0; i < pcm.length; i += 2) { pcm[i] = (byte) level; pcm[i + 1] = (byte) (level >> 8); }
                    org.webrtc.audio.JavaAudioDeviceModule.AudioSamples samples = new org.webrtc.audio.JavaAudioDeviceModule.AudioSamples(2, 1, 48000, pcm);
                    plugin.methodCallHandler.recordSamplesReadyCallbackAdapter.onWebRtcAudioRecordSamplesReady(samples);
                    plugin.methodCallHandler.playbackSamplesReadyCallbackAdapter.onWebRtcAudioTrackSamplesReady(samples);
                    host.idle(10);
                }
                print("webrtc ready");
                return;
            }
            case "@fullscreen": { // the system shows notification <id>'s full-screen intent (MainActivity gets it through onNewIntent)
                for (StatusBarNotification n : host.app.getSystemService(NotificationManager.class).getActiveNotifications())
                    if (String.valueOf(n.getId()).equals(rest)) host.controller.newIntent(new Intent(shadowOf(n.getNotification().fullScreenIntent).getSavedIntent()));
                host.idle(0);
                print("full-screen intent of " + rest + " shown");
                return;
            }
            case "@keyguard": { // the user locks or unlocks the phone: @keyguard locked|unlocked
                shadowOf(host.app.getSystemService(android.app.KeyguardManager.class)).setKeyguardLocked(rest.equals("locked"));
                host.idle(0);
                print("keyguard " + rest);
                return;
            }
            case "@mic": { // the microphone's audio, as app time passes: @mic tone <amplitude> <hz> | @mic silence
                String[] a = rest.split("\\s+");
                AppHost.mic(a[0].equals("tone") ? Double.parseDouble(a[1]) : 0, a[0].equals("tone") ? Double.parseDouble(a[2]) : 0);
                print("mic " + rest);
                return;
            }
            case "@grant": case "@deny": { // the user's answer for a permission; a prompt waiting for it gets the answer as the system gives it
                boolean granted = parts[0].equals("@grant");
                if (granted) shadowOf(host.app).grantPermissions(rest); else shadowOf(host.app).denyPermissions(rest);
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(host.activity).getLastRequestedPermission();
                if (asked != null && asked != answered && java.util.Arrays.asList(asked.requestedPermissions).contains(rest)) {
                    int[] results = new int[asked.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) results[i] = host.activity.checkSelfPermission(asked.requestedPermissions[i]);
                    shadowOf(host.activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                            new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                    answered = asked;
                }
                host.idle(0);
                print(rest + (granted ? " granted" : " denied"));
                return;
            }
            case "@buzz": { // the background-service plugin's call of CommsBuzz.run with <json>; prints the vibrator's state
                java.lang.reflect.Method run = Class.forName("id.flutter.flutter_background_service.CommsBuzz").getMethod("run", android.content.Context.class, org.json.JSONObject.class);
                run.setAccessible(true);
                run.invoke(null, host.app, new org.json.JSONObject(rest));
                org.robolectric.shadows.ShadowVibrator v = shadowOf(host.app.getSystemService(android.os.VibratorManager.class).getDefaultVibrator());
                Object attributes = v.getVibrationAttributesFromLastVibration();
                print(v.isVibrating() ? "vibrating pattern=" + java.util.Arrays.toString(v.getPattern()) + " usage="
                        + (attributes == null ? null : android.os.VibrationAttributes.usageToString(((android.os.VibrationAttributes) attributes).getUsage()))
                        : v.isCancelled() ? "vibration cancelled" : "not vibrating");
                return;
            }
            case "@caller": { // the next activities are launched from <package>; with a hex certificate it is installed signed by it
                String[] a = rest.split("\\s+");
                host.launchedFrom(a[0], a.length > 1 ? a[1] : null);
                print("caller " + rest);
                return;
            }
            case "@shortcuts": case "@swipe": case "@head": { // chat heads (README); <id> is a notification id
                String[] w = rest.split("\\s+", 3);
                StatusBarNotification posted = null;
                for (StatusBarNotification n : host.app.getSystemService(NotificationManager.class).getActiveNotifications())
                    if (String.valueOf(n.getId()).equals(w[w.length - 1])) posted = n;
                if (parts[0].equals("@shortcuts")) {
                    for (android.content.pm.ShortcutInfo s : host.app.getSystemService(android.content.pm.ShortcutManager.class).getDynamicShortcuts())
                        print("shortcut " + s.getId() + " label=" + s.getShortLabel() + " longLived=" + s.isLongLived() + " locus=" + s.getLocusId().getId() + " intent=" + s.getIntent().toUri(0));
                } else if (parts[0].equals("@swipe")) { // the system drops the notification, then sends its delete intent
                    host.app.getSystemService(NotificationManager.class).cancel(posted.getTag(), posted.getId());
                    posted.getNotification().deleteIntent.send();
                } else if (w[0].equals("open")) { // the bubble's intent starts the window
                    host.head = Robolectric.buildActivity(ChatHeadActivity.class, shadowOf(posted.getNotification().getBubbleMetadata().getIntent()).getSavedIntent()).setup();
                    print("head open " + host.head.get().taskKey + " " + host.head.get().getIntent().getData());
                } else if (w[0].equals("stop")) host.head.pause().stop(); // collapsed, screen on
                else {
                    print(host.call(host.head.get(), w[0], w[1], AppHost.parse(w.length > 2 ? w[2] : "")).toString());
                    if (host.head.get().isFinishing()) host.head.close(); // the system ends a finished window
                }
                host.idle(0);
                return;
            }
            case "@callkit": { // the callkit plugin reports the user's action: @callkit <EVENT> <body>
                String[] a = rest.split("\\s+", 2);
                @SuppressWarnings("unchecked") Map<String, Object> body = (Map<String, Object>) AppHost.parse(a.length > 1 ? a[1] : "{}");
                com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin.Companion.sendEvent(
                        com.hiennv.flutter_callkit_incoming.CallkitEventCallback.CallEvent.valueOf(a[0]), bundle(body));
                host.idle(0);
                print("callkit " + a[0] + " sent");
                return;
            }
            case "@connection": { // the plugin's Telecom connection: @connection <room> <route> <mask> | <room> end
                String[] a = rest.split("\\s+");
                com.hiennv.flutter_callkit_incoming.CallkitConnection c = com.hiennv.flutter_callkit_incoming.CallkitConnection.Companion.find(a[0]);
                if (a[1].equals("end")) com.hiennv.flutter_callkit_incoming.CallkitConnection.Companion.end(a[0]);
                else if (c == null) com.hiennv.flutter_callkit_incoming.CallkitConnection.Companion.show(a[0], Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                else c.telecomRoute(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                host.idle(0);
                print("connection " + rest);
                return;
            }
            case "@audio-devices": { // the phone's call audio outputs, the first one in use: @audio-devices <AudioDeviceInfo type>...
                List<android.media.AudioDeviceInfo> devices = new ArrayList<>();
                for (String t : rest.split("\\s+")) devices.add(org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(Integer.parseInt(t)).build());
                shadowOf(host.app.getSystemService(android.media.AudioManager.class)).setAvailableCommunicationDevices(devices);
                shadowOf(host.app.getSystemService(android.media.AudioManager.class)).setOutputDevices(devices);
                host.app.getSystemService(android.media.AudioManager.class).setCommunicationDevice(devices.get(0));
                print("audio devices " + rest + ", call audio on " + rest.split("\\s+")[0]);
                return;
            }
            case "@proximity": { // the proximity sensor (and its wake lock level); @proximity <cm> reports a reading
                android.hardware.SensorManager sensors = host.app.getSystemService(android.hardware.SensorManager.class);
                android.hardware.Sensor sensor = sensors.getDefaultSensor(android.hardware.Sensor.TYPE_PROXIMITY);
                if (sensor == null) {
                    sensor = org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_PROXIMITY);
                    shadowOf(sensor).setMaximumRange(5);
                    shadowOf(sensors).addSensor(sensor);
                    shadowOf(host.app.getSystemService(android.os.PowerManager.class)).setIsWakeLockLevelSupported(android.os.PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
                }
                if (!rest.isEmpty()) shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                        .setSensor(sensor).setValues(new float[] {Float.parseFloat(rest)}).build());
                host.idle(0);
                android.view.Window w = host.activity.getWindow();
                android.os.PowerManager.WakeLock lock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
                print("screen brightness=" + w.getAttributes().screenBrightness + " keepOn=" + ((w.getAttributes().flags & 128) != 0)
                        + " views=" + ((android.view.ViewGroup) w.getDecorView()).getChildCount() + " wakelock=" + (lock == null ? null : shadowOf(lock).getTag() + (lock.isHeld() ? " held" : " free")));
                return;
            }
            case "@backend": { // the app's backend stand-in on 127.0.0.1: @backend <token> <port, 0: free> [failStatus failCount]
                String[] a = rest.split("\\s+");
                standin.Backend backend = standin.Backend.start(a[0], Integer.parseInt(a[1]));
                if (a.length > 3) backend.failNext(Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                print("backend at " + backend.url());
                return;
            }
            case "@send": { // a Dart call not waited for; its reply prints when it comes
                String[] call = rest.split("\\s+", 3);
                host.send(call[0], call[1], AppHost.parse(call.length > 2 ? call[2] : ""));
                return;
            }
            case "@frame": { // @frame <source> <timeUs> <w>x<h> | @frame <source> unreadable
                String[] f = rest.split("\\s+");
                if (f[1].equals("unreadable")) org.robolectric.shadows.ShadowMediaMetadataRetriever.addException(
                        org.robolectric.shadows.util.DataSource.toDataSource(f[0]), new IllegalArgumentException("unreadable source"));
                else AppHost.addFrame(f[0], Long.parseLong(f[1]), Integer.parseInt(f[2].split("x")[0]), Integer.parseInt(f[2].split("x")[1]));
                print("frame source " + f[0] + " set");
                return;
            }
            case "@activity": {
                Intent intent = intent(host, rest);
                if (MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    host.controller.newIntent(intent);
                } else {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>)
                            Class.forName(intent.getComponent().getClassName());
                    Robolectric.buildActivity(type, intent).setup();
                }
                host.idle(0);
                print("activity started " + intent.getComponent().getShortClassName());
                return;
            }
            case "@service":
                host.app.startService(intent(host, rest));
                host.idle(0);
                return;
            case "@broadcast":
                host.app.sendBroadcast(intent(host, rest));
                host.idle(0);
                print("broadcast sent");
                return;
            case "@wait":
                for (long left = Long.parseLong(rest); left > 0; left -= 20) host.idle(Math.min(20, left));
                return;
            case "@notifications": {
                NotificationManager manager = host.app.getSystemService(NotificationManager.class);
                for (StatusBarNotification n : manager.getActiveNotifications()) {
                    Notification notification = n.getNotification();
                    print("notification " + n.getId() + " channel=" + notification.getChannelId()
                            + " title=" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                            + " text=" + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
                return;
            }
            default:
                if (parts.length < 2) {
                    print("usage: <channel> <method> [json] | @activity|@service|@broadcast <json> | @wait <ms> | @notifications");
                    return;
                }
                Object arguments = AppHost.parse(parts.length > 2 ? parts[2] : "");
                print(host.call(parts[0], parts[1], arguments).toString());
        }
    }

    /** An intent from JSON: component, action, data, type, extras ({"$uri":...} for a Uri). */
    @SuppressWarnings("unchecked")
    private static Intent intent(AppHost host, String json) throws Exception {
        Map<String, Object> spec = (Map<String, Object>) AppHost.parse(json);
        Intent intent = new Intent((String) spec.get("action"));
        Object component = spec.get("component");
        if (component != null) {
            String name = (String) component;
            intent.setClassName(host.app, name.startsWith(".") ? host.app.getPackageName() + name : name);
        }
        if (spec.get("data") != null) intent.setDataAndType(Uri.parse((String) spec.get("data")), (String) spec.get("type"));
        else if (spec.get("type") != null) intent.setType((String) spec.get("type"));
        Map<String, Object> extras = (Map<String, Object>) spec.get("extras");
        if (extras != null) intent.putExtras(bundle(extras));
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Bundle bundle(Map<String, Object> values) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) bundle.putString(e.getKey(), (String) v);
            else if (v instanceof Boolean) bundle.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) bundle.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) bundle.putLong(e.getKey(), (Long) v);
            else if (v instanceof Double) bundle.putDouble(e.getKey(), (Double) v);
            else if (v instanceof Parcelable) bundle.putParcelable(e.getKey(), (Parcelable) v);
            else if (v instanceof Map) bundle.putSerializable(e.getKey(), new java.util.HashMap<>((Map<String, Object>) v));
            else if (v instanceof List && !((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof Parcelable)
                bundle.putParcelableArrayList(e.getKey(), new ArrayList<>((List<Parcelable>) v));
            else if (v instanceof List) bundle.putStringArrayList(e.getKey(), new ArrayList<>((List<String>) v));
        }
        return bundle;
    }

    private static void printStartedActivities(AppHost host) {
        Intent started;
        while ((started = shadowOf(host.app).getNextStartedActivity()) != null) {
            print("activity <- " + started);
        }
    }

    private static void print(String line) {
        System.out.println(line);
        System.out.flush();
    }
}
