package com.meldero.holigramf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import unnamed.EngineMessenger;
import unnamed.FlutterResult;

/**
 * Plays the system and the Dart half around the app under Robolectric: starts MainActivity,
 * hands Dart calls to the channels the app registered, records the app's calls to Dart, and
 * runs the services the app starts. Used by the console and the tests.
 */
public final class AppHost {
    /** A reply to one Dart call. */
    public static final class Reply {
        public boolean done;
        public Object value;
        public String code;
        public String message;
        public boolean notImplemented;

        @Override
        public String toString() {
            if (!done) return "(no reply)";
            if (notImplemented) return "not implemented";
            return code != null ? "error " + code + ": " + message : "= " + toJson(value);
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> dartCalls = new ArrayList<>();
    public final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public Consumer<String> log = s -> {};

    public AppHost start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        messenger().dartSide = (channel, method, args, callback) -> {
            String line = "dart <- " + channel + " " + method + " " + toJson(args);
            dartCalls.add(line);
            log.accept(line);
            if (callback != null) callback.notImplemented();
        };
        idle(0);
        return this;
    }

    public EngineMessenger messenger() {
        return activity.engine.dartExecutor.messenger;
    }

    /** A call from the Dart side, waited for (up to 30 s of app time) and returned. */
    public Reply call(String channel, String method, Object arguments) {
        return call(activity, channel, method, arguments);
    }

    /** Lets app time pass: runs due main-thread work, then the services the app started. */
    public void idle(long millis) {
        if (millis > 0) {
            try {
                Thread.sleep(Math.min(millis, 10));
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
        runServices();
    }

    /** Runs each service the app started and destroys each it stopped, as the system does. */
    @SuppressWarnings("unchecked")
    public void runServices() {
        ShadowApplication shadow = shadowOf(app);
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            ServiceController<? extends Service> service = services.get(intent.getComponent());
            if (service == null) {
                try {
                    Class<? extends Service> type = (Class<? extends Service>)
                            Class.forName(intent.getComponent().getClassName());
                    service = Robolectric.buildService(type, intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(intent.getComponent(), service);
            }
            service.withIntent(intent).startCommand(0, 1);
            log.accept("service started " + intent.getComponent().getShortClassName());
        }
        while ((intent = shadow.getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent());
            if (service != null) {
                service.destroy();
                log.accept("service stopped " + intent.getComponent().getShortClassName());
            }
        }
        for (Iterator<Map.Entry<ComponentName, ServiceController<? extends Service>>> it =
                services.entrySet().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> service = it.next().getValue();
            if (shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                it.remove();
            }
        }
    }

    /** Decodes JSON into what Flutter's codec gives Java: maps, lists, strings, numbers, byte[]. */
    public static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("$b64")) {
                return Base64.decode(object.optString("$b64"), Base64.NO_WRAP);
            }
            if (object.length() == 1 && object.has("$uri")) {
                return Uri.parse(object.optString("$uri"));
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.opt(i)));
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    public static Object parse(String text) throws Exception {
        text = text.trim();
        if (text.isEmpty()) return null;
        return fromJson(new JSONArray("[" + text + "]").opt(0));
    }

    public static String toJson(Object value) {
        if (value instanceof byte[]) {
            return "{\"$b64\":\"" + Base64.encodeToString((byte[]) value, Base64.NO_WRAP) + "\"}";
        }
        if (value instanceof Map) {
            StringBuilder text = new StringBuilder("{");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (text.length() > 1) text.append(',');
                text.append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':')
                        .append(toJson(entry.getValue()));
            }
            return text.append('}').toString();
        }
        if (value instanceof Iterable) {
            StringBuilder text = new StringBuilder("[");
            for (Object item : (Iterable<?>) value) {
                if (text.length() > 1) text.append(',');
                text.append(toJson(item));
            }
            return text.append(']').toString();
        }
        if (value instanceof String) return JSONObject.quote((String) value);
        return String.valueOf(value);
    }
    /** A call from the Dart side not waited for: the reply fills in, and is logged, when it comes. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger().send(channel, method, arguments, new FlutterResult() {
            @Override public void success(Object value) { reply.value = value; end(); }
            @Override public void error(String code, String message, Object details) {
                reply.code = code; reply.message = message; end();
            }
            @Override public void notImplemented() { reply.notImplemented = true; end(); }
            private void end() { reply.done = true; log.accept("reply " + channel + " " + method + " " + reply); }
        });
        return reply;
    }

    /**
     * Plays the video decoder behind MediaMetadataRetriever: the source (a file:// one by its path)
     * gets width and height metadata and, at timeUs, a solid frame scaled as getScaledFrameAtTime
     * gives it for a long edge of at most 4096.
     */
    public static void addFrame(String source, long timeUs, int width, int height) {
        org.robolectric.shadows.util.DataSource key = org.robolectric.shadows.util.DataSource.toDataSource(
                source.startsWith("file:") ? Uri.parse(source).getPath() : source);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(key, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(key, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        int dim = Math.min(Math.max(width, height), 4096);
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(
                (int) ((long) width * dim / Math.max(width, height)),
                (int) ((long) height * dim / Math.max(width, height)), android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff3366cc);
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addScaledFrame(key, timeUs, dim, dim, frame);
    }

    static {
        // The device's keystore, which the app's call credentials use (stand-in: stubs/standin).
        standin.AndroidKeyStore.install();
    }

    /** The chat-head window the console's {@code @head open} started. */
    public ActivityController<ChatHeadActivity> head;

    /** A Dart call on another Flutter activity's engine (a chat-head window), waited for. */
    public Reply call(unnamed.FlutterHostActivity target, String channel, String method, Object arguments) {
        Reply reply = new Reply();
        target.engine.dartExecutor.messenger.send(channel, method, arguments, new FlutterResult() {
            @Override public void success(Object value) { reply.value = value; reply.done = true; }
            @Override public void error(String code, String message, Object details) {
                reply.code = code; reply.message = message; reply.done = true;
            }
            @Override public void notImplemented() { reply.notImplemented = true; reply.done = true; }
        });
        for (int i = 0; i < 3000 && !reply.done; i++) idle(10);
        return reply;
    }

    /**
     * Plays the microphone through Robolectric's AudioRecord source: a sine tone of the amplitude
     * and frequency (amplitude 0: silence), 16 kHz, given as app time passes (a read waits until
     * the fake clock covers the samples asked for, counted from each recorder's first read).
     */
    public static void mic(double amplitude, double hz) {
        Map<android.media.AudioRecord, long[]> clocks = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInShortArray(short[] out, int offset, int size, boolean blocking) {
                long[] c = clocks.computeIfAbsent(record, r -> new long[] {android.os.SystemClock.uptimeMillis(), 0}); // start, samples given
                while ((android.os.SystemClock.uptimeMillis() - c[0]) * 16 < c[1] + size) {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return 0;
                    }
                }
                for (int i = 0; i < size; i++, c[1]++) out[offset + i] = (short) (amplitude * Math.sin(2 * Math.PI * hz * c[1] / 16000));
                return size;
            }

            @Override public int readInByteArray(byte[] out, int offset, int size, boolean blocking) {
                short[] samples = new short[size / 2];
                int n = readInShortArray(samples, 0, samples.length, blocking);
                for (int i = 0; i < n; i++) { out[offset + 2 * i] = (byte) samples[i]; out[offset + 2 * i + 1] = (byte) (samples[i] >> 8); }
                return 2 * n;
            }
        });
    }

    /**
     * The package the system names as launching the next activities (getLaunchedFromPackage);
     * with a certificate (hex), that package is installed signed by it.
     */
    public void launchedFrom(String packageName, String certificateHex) throws Exception {
        if (certificateHex != null) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = packageName;
            info.signingInfo = new android.content.pm.SigningInfo();
            shadowOf(info.signingInfo).setSignatures(new android.content.pm.Signature[] {new android.content.pm.Signature(certificateHex)});
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        java.lang.reflect.Method current = android.app.ActivityClient.class.getDeclaredMethod("getActivityClientController");
        current.setAccessible(true);
        Object real = current.invoke(null);
        android.app.ActivityClient.setActivityClientController((android.app.IActivityClientController) java.lang.reflect.Proxy.newProxyInstance(
                AppHost.class.getClassLoader(), new Class<?>[] {android.app.IActivityClientController.class},
                (proxy, method, args) -> method.getName().equals("getLaunchedFromPackage") ? packageName : method.invoke(real, args)));
    }
}
