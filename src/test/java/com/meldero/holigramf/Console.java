package com.meldero.holigramf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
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
