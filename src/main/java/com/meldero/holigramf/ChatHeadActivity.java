/*
 * Hosts the Flutter chat screen for one chat-head contact and keeps a shared registry of open head
 * windows. onCreate adds a task-and-contact key to ChatHeadRegistry.heads and cancels any pending
 * clear task. onDestroy removes the key and, once the set is empty, posts
 * ChatHeadRegistry.clearTask to run after 350 ms. onStop refreshes the contact's head notification
 * through HologramHeadManager when the user leaves a resumed head with the screen on. Post-resume
 * and focus gain both schedule delayed view tasks, and the launch intent's contact id is passed to
 * the Dart entrypoint.
 */
package com.meldero.holigramf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import unnamed.ChannelSink;
import unnamed.ChatHeadView;
import unnamed.ChatHeadCallHandler;
import unnamed.FlutterHostActivity;
import unnamed.NullSafeEquals;
import unnamed.IntHolder;
import unnamed.ChatHeadRegistry;
import unnamed.DispatchTask;
import unnamed.ActiveHeadSet;
import unnamed.InsetsListener;
import unnamed.HologramHeadManager;
import unnamed.DelayTable;

/**
 * The chat-head chat screen for one contact, running the Flutter entrypoint
 * {@code chatHeadMain}.
 */
public final class ChatHeadActivity extends FlutterHostActivity {
    // Set in onResume and cleared once onStop has handled it.
    public boolean resumed;
    /**
     * Pairs the task id with the contact, e.g. task 12 and contact abc give "12:abc", so each head
     * window counts separately in the registry.
     */
    public String taskKey = "";

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Binds this window's method channel to a ChatHeadCallHandler that is given this activity.
        new ChannelSink(
            flutterEngine.getDartExecutor().getBinaryMessenger(),
            "com.meldero.holigram/chat-head-window"
        ).setMethodCallHandler(new ChatHeadCallHandler(this, 7));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String contactId = getContactId();
        this.taskKey = getTaskId() + ":" + contactId;

        // A head is open again: cancel the pending all-heads-closed task.
        // A head reopened within the 350 ms delay set in onDestroy cancels the pending clear task
        // here.
        ChatHeadRegistry.handler.removeCallbacks(ChatHeadRegistry.clearTask);
        // The key is registered before super.onCreate, so the head counts as open before Flutter
        // starts.
        ActiveHeadSet activeHeads = ChatHeadRegistry.heads;
        if (taskKey.length() > 0) {
            activeHeads.keys.add(taskKey);
        }
        // Set to false even when the key was already in the set, because an open head means not
        // all heads are closed.
        activeHeads.allClosed = false;

        super.onCreate(savedInstanceState);

        int sdk = Build.VERSION.SDK_INT;
        // On API 34+, the open and close transitions are both set to no animation. Older versions
        // only override the next transition, so onResume repeats this.
        if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0);
        } else {
            overridePendingTransition(0, 0);
        }

        // The insets listener is only installed from API 30 on; older versions return here.
        if (sdk < Build.VERSION_CODES.R) return;

        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setOnApplyWindowInsetsListener(new InsetsListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        boolean interactive = getSystemService(PowerManager.class).isInteractive();
        // Acts only when the head was resumed since the last handled stop, is not being recreated
        // or finished, and the screen is on. A stop while the screen is off leaves resumed true,
        // so the next stop can still act.
        boolean canShow = resumed && !isChangingConfigurations() && !isFinishing();
        if (!canShow || !interactive) return;
        resumed = false;

        String headContactId = getContactId();

        StatusBarNotification[] activeNotifications =
            getSystemService(NotificationManager.class).getActiveNotifications();

        StatusBarNotification activeNotification = null;
        for (int i = 0, length = activeNotifications.length; i < length; i++) {
            StatusBarNotification candidate = activeNotifications[i];
            // Matches on the headContactId extra; the first matching notification is used.
            if (NullSafeEquals.areEqual(candidate.getNotification().extras.getString("headContactId"), headContactId)) {
                activeNotification = candidate;
                break;
            }
        }

        if (activeNotification == null) return;

        Notification notification = activeNotification.getNotification();
        String accountId;
        if (notification != null && (notification.extras != null) && (accountId = notification.extras.getString("headAccountId")) != null) {
            // Passes an empty message id, zero time and null revisions, where the dismiss receiver
            // passes -1 for missing revisions.
            HologramHeadManager.updateAccountNotifications(this, accountId, headContactId, "", 0L, null, null);
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        scheduleViewUpdates();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) scheduleViewUpdates();
    }

    // On Android 11 and later, posts the view task once for each delay in DelayTable.
    private void scheduleViewUpdates() {
        // All four posted tasks share one IntHolder that starts at -1.
        View view = (ChatHeadView) findViewById(FlutterHostActivity.FLUTTER_VIEW_ID);
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            IntHolder holder = new IntHolder();
            holder.value = -1;
            for (int i = 0; i < 4; i++) {
                // Uses the first four entries of DelayTable.DELAYS_MS as the delays.
                view.postDelayed(new DispatchTask(24, holder, view), DelayTable.DELAYS_MS[i]);
            }
        }
    }

    public String getContactId() {
        String raw = getIntent().getStringExtra("chatHeadContactId");
        // Without the extra, the last path segment of the intent's data URI is used, e.g. a path
        // ending in /chat/abc gives abc; with neither, the id is "".
        if (raw == null) {
            Uri data = getIntent().getData();
            raw = data != null ? data.getLastPathSegment() : null;
            if (raw == null) raw = "";
        }
        return raw;
    }

    @Override
    public String getDartEntrypointFunctionName() {
        return "chatHeadMain";
    }

    @Override
    public List<String> getDartEntrypointArgs() {
        // The Dart side receives the contact id as its only argument.
        return CollectionsKt.listOf(getContactId());
    }

    @Override
    public void onDestroy() {
        ActiveHeadSet activeHeads = ChatHeadRegistry.heads;

        Set<?> keys = activeHeads.keys;
        boolean allClosed;
        // On a configuration change the key stays in the set, and the recreated activity's
        // onCreate adds the same task-and-contact key again.
        if (isChangingConfigurations()) {
            allClosed = false;
        } else {
            keys.remove(taskKey);
            allClosed = keys.isEmpty();
            activeHeads.allClosed = allClosed;
        }

        // The last head is gone: run the clear task after a short delay.
        if (allClosed) {
            Handler handler = ChatHeadRegistry.handler;
            Runnable clearTask = ChatHeadRegistry.clearTask;
            // Removing first leaves only one pending clear task when several heads close in a row.
            handler.removeCallbacks(clearTask);
            handler.postDelayed(clearTask, 350L);
        }

        super.onDestroy();
    }
}
