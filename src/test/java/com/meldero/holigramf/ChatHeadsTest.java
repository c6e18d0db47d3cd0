package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ChatHeadRegistry;

/** Chat-head bubbles, the chat-head window and dismissals. */
@RunWith(RobolectricTestRunner.class)
public class ChatHeadsTest {
    private static final String HEADS = "com.meldero.holigram/chat-heads";
    private static final String WINDOW = "com.meldero.holigram/chat-head-window";

    private static Map<String, Object> show(int id, String tag, String contact, String message, long time, Object... more) {
        Map<String, Object> args = new HashMap<>(Map.of("id", id, "tag", tag, "channelId", "messages",
                "contactId", contact, "accountId", "a1", "messageId", message, "messageTime", time, "name", "ada lovelace"));
        for (int i = 0; i < more.length; i += 2) args.put((String) more[i], more[i + 1]);
        return args;
    }

    /** The app started with head owner a1/s1. */
    private static AppHost owned() {
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        assertEquals(true, host.call(HEADS, "setHeadOwner", Map.of("accountId", "a1", "ownerSession", "s1")).value);
        return host;
    }

    private static Notification posted(AppHost host, int id) {
        for (StatusBarNotification n : host.app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            if (n.getId() == id) return n.getNotification();
        }
        return null;
    }

    private static Intent saved(PendingIntent intent) {
        return shadowOf(intent).getSavedIntent();
    }

    /** getHeadDismissals' "dismissed" map, as contact -> "messageId@messageTime". */
    private static Map<String, String> dismissed(AppHost host) throws Exception {
        JSONObject all = new JSONObject((String) host.call(HEADS, "getHeadDismissals", Map.of("accountId", "a1")).value);
        Map<String, String> out = new TreeMap<>();
        JSONObject dismissed = all.getJSONObject("dismissed");
        for (String contact : (Iterable<String>) dismissed::keys) {
            out.put(contact, dismissed.getJSONObject(contact).getString("messageId") + "@" + dismissed.getJSONObject(contact).getLong("messageTime"));
        }
        return out;
    }

    /** The bubble of notification id opens the chat-head window, as the system does. */
    private static ActivityController<ChatHeadActivity> openBubble(AppHost host, int id) {
        return Robolectric.buildActivity(ChatHeadActivity.class, saved(posted(host, id).getBubbleMetadata().getIntent())).setup();
    }

    /** Closes a window and lets the 350 ms clear run, so no head stays open for the next test. */
    private static void close(AppHost host, ActivityController<ChatHeadActivity> head) {
        head.close();
        host.idle(400);
    }

    /** Chat-head state is process-wide: each test starts as a fresh process would. */
    @Before
    public void freshProcess() {
        ChatHeadRegistry.heads.clear();
        ChatHeadRegistry.queue.deferred.clear();
        ChatHeadRegistry.queue.suspended = false;
        ChatHeadRegistry.enabled = true;
    }

    @Test
    public void showPostsBubbleNotificationAndShortcut() {
        AppHost host = owned();
        List<Map<String, Object>> lines = List.of(Map.of("text", "hello", "timestamp", 900), Map.of("text", "hi", "fromMe", true));
        assertEquals(true, host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000, "channelId", "messages-chime-3-v1",
                "payload", "p", "lines", lines)).value);
        Notification n = posted(host, 7);
        assertEquals("ada lovelace", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, n.extras.getParcelableArray(Notification.EXTRA_MESSAGES).length);
        assertEquals("chat-head:c1", n.getShortcutId());
        assertEquals("chat-head:c1", n.getLocusId().getId());
        assertEquals(Uri.parse("android.resource://com.meldero.holigramf/raw/message_chime_3"),
                host.app.getSystemService(NotificationManager.class).getNotificationChannel("messages-chime-3-v1").getSound());
        Intent bubble = saved(n.getBubbleMetadata().getIntent());
        assertEquals(ChatHeadActivity.class.getName(), bubble.getComponent().getClassName());
        assertEquals("hologram-head://agent/c1", bubble.getDataString());
        Intent delete = saved(n.getBubbleMetadata().getDeleteIntent());
        assertEquals("hologram-head-dismiss://head/a1/c1/1/1", delete.getDataString());
        Intent content = saved(n.contentIntent);
        assertEquals("SELECT_NOTIFICATION", content.getAction());
        assertEquals("p", content.getStringExtra("payload"));
        assertEquals(true, host.call(HEADS, "preserveOnRead", Map.of("id", 7, "tag", "t")).value);
        assertEquals(false, host.call(HEADS, "preserveOnRead", Map.of("id", 7, "tag", "x")).value);
        ShortcutManager shortcuts = host.app.getSystemService(ShortcutManager.class);
        ShortcutInfo shortcut = shortcuts.getDynamicShortcuts().get(0);
        assertEquals("chat-head:c1", shortcut.getId());
        assertTrue(shortcut.isLongLived());
        assertEquals("chat-head:c1", shortcut.getLocusId().getId());
        host.call(HEADS, "remove", Map.of("contactId", "c1"));
        assertTrue(shortcuts.getDynamicShortcuts().isEmpty());
    }

    @Test
    public void headWindowAnswersMarksReadAndSwipeIsRecorded() throws Exception {
        AppHost host = owned();
        host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000));
        host.call(HEADS, "show", show(8, "t", "c2", "m2", 1100));
        ActivityController<ChatHeadActivity> head = openBubble(host, 7);
        assertTrue(ChatHeadRegistry.heads.keys.contains(head.get().taskKey));
        assertEquals(List.of("c1"), head.get().getDartEntrypointArgs());
        assertEquals("c1", host.call(head.get(), WINDOW, "contactId", null).value);
        // Collapsed with the screen on: its notification is read and cancelled.
        head.pause().stop();
        assertNull(posted(host, 7));
        assertEquals(true, host.call(head.get(), WINDOW, "openApp", null).value);
        assertEquals("c1", shadowOf(host.app).getNextStartedActivity().getStringExtra("chatHeadContactId"));
        host.call(head.get(), WINDOW, "close", null);
        assertTrue(head.get().isFinishing());
        close(host, head);
        // The user swipes c2's bubble away.
        PendingIntent swipe = posted(host, 8).deleteIntent;
        host.app.getSystemService(NotificationManager.class).cancel("t", 8);
        host.app.sendBroadcast(saved(swipe));
        host.idle(0);
        assertEquals(Map.of("c1", "m1@1000", "c2", "m2@1100"), dismissed(host));
        // MainActivity's visibility task.
        host.controller.pause();
        assertFalse(ChatHeadRegistry.INSTANCE.visible);
        assertTrue(ChatHeadRegistry.handler.hasCallbacks(ChatHeadRegistry.visibilityTask));
        host.controller.resume();
        assertTrue(ChatHeadRegistry.INSTANCE.visible);
        assertFalse(ChatHeadRegistry.handler.hasCallbacks(ChatHeadRegistry.visibilityTask));
    }

    @Test
    public void avatarFromIconOrInitialsSilentAndExpanded() {
        AppHost host = owned();
        Bitmap red = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        host.call(HEADS, "show", show(1, "t", "c1", "m1", 1000, "icon", png.toByteArray(), "silent", true));
        host.call(HEADS, "show", show(2, "t", "c2", "m2", 1000, "colorHex", "#abc", "expand", true));
        Notification silent = posted(host, 1), loud = posted(host, 2);
        // The given icon, else initials drawn on a 192 px square (Robolectric draws no pixels).
        Bitmap icon = silent.getBubbleMetadata().getIcon().getBitmap();
        assertEquals(16, icon.getWidth());
        assertEquals(Color.RED, icon.getPixel(0, 0));
        assertEquals(16, silent.getLargeIcon().getBitmap().getWidth());
        assertEquals(192, loud.getBubbleMetadata().getIcon().getBitmap().getWidth());
        assertTrue((silent.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        assertEquals(Notification.GROUP_ALERT_SUMMARY, silent.getGroupAlertBehavior());
        assertEquals(0, loud.flags & Notification.FLAG_ONLY_ALERT_ONCE);
        assertFalse(silent.getBubbleMetadata().getAutoExpandBubble());
        assertTrue(loud.getBubbleMetadata().getAutoExpandBubble());
        assertTrue(loud.getBubbleMetadata().isNotificationSuppressed());
    }

    @Test
    public void showsWaitWhileAHeadIsOpenAndCanBeDroppedOrCleared() {
        AppHost host = owned();
        host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000));
        ActivityController<ChatHeadActivity> head = openBubble(host, 7);
        assertEquals(true, host.call(HEADS, "show", show(8, "t", "c2", "m2", 1000)).value);
        assertEquals(true, host.call(HEADS, "show", show(9, "u", "c3", "m3", 1000)).value);
        assertEquals(true, host.call(HEADS, "show", show(10, "v", "c4", "m4", 1000)).value);
        assertNull(posted(host, 8));
        assertEquals(List.of("a1:t:8", "a1:u:9", "a1:v:10"), new ArrayList<>(ChatHeadRegistry.queue.deferred.keySet()));
        host.call(HEADS, "dropDeferred", Map.of("tags", List.of("u")));
        assertEquals(List.of("a1:t:8", "a1:v:10"), new ArrayList<>(ChatHeadRegistry.queue.deferred.keySet()));
        host.call(HEADS, "setEnabled", Map.of("enabled", false));
        assertTrue(ChatHeadRegistry.queue.deferred.isEmpty());
        assertEquals(true, host.call(HEADS, "show", show(8, "t", "c2", "m5", 2000)).value);
        assertTrue(ChatHeadRegistry.queue.deferred.isEmpty());
        host.call(HEADS, "setEnabled", Map.of("enabled", true));
        host.call(HEADS, "show", show(11, "t", "c5", "m6", 2000));
        host.call(HEADS, "clearDeferred", null);
        assertTrue(ChatHeadRegistry.queue.deferred.isEmpty());
        close(host, head);
        assertNull(posted(host, 11));
    }

    @Test
    public void lastHeadClosingPostsHeldShowsAfter350Ms() {
        AppHost host = owned();
        host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000));
        Intent bubble = saved(posted(host, 7).getBubbleMetadata().getIntent());
        ActivityController<ChatHeadActivity> head = Robolectric.buildActivity(ChatHeadActivity.class, bubble).setup();
        host.call(HEADS, "show", show(9, "t", "c3", "m3", 1000));
        head.close();
        host.idle(300);
        assertNull(posted(host, 9));
        // A head reopened within the 350 ms cancels the clear.
        ActivityController<ChatHeadActivity> again = Robolectric.buildActivity(ChatHeadActivity.class, bubble).setup();
        host.idle(400);
        assertNull(posted(host, 9));
        again.close();
        host.idle(349);
        assertNull(posted(host, 9));
        host.idle(2);
        assertNotNull(posted(host, 9));
        assertTrue(ChatHeadRegistry.heads.allClosed);
    }

    @Test
    public void aSwipeCountsOnlyAtItsRevisions() throws Exception {
        AppHost host = owned();
        host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000));
        Intent first = saved(posted(host, 7).deleteIntent);
        host.call(HEADS, "show", show(7, "t", "c1", "m2", 2000));
        Intent second = saved(posted(host, 7).deleteIntent);
        assertEquals("hologram-head-dismiss://head/a1/c1/2/1", second.getDataString());
        // A swipe of the older revision is not the head on screen: nothing is recorded.
        host.app.sendBroadcast(first);
        host.idle(0);
        assertNotNull(posted(host, 7));
        assertEquals(Map.of(), dismissed(host));
        // Nor a swipe from before an owner change.
        host.call(HEADS, "setHeadOwner", Map.of("accountId", "a1", "ownerSession", "s2"));
        host.app.sendBroadcast(second);
        host.idle(0);
        assertEquals(Map.of(), dismissed(host));
        host.call(HEADS, "show", show(7, "t", "c1", "m3", 3000));
        host.app.sendBroadcast(saved(posted(host, 7).deleteIntent));
        host.idle(0);
        assertNull(posted(host, 7));
        assertEquals(Map.of("c1", "m3@3000"), dismissed(host));
        // The dismissed message does not show again until its head is re-armed.
        assertEquals(false, host.call(HEADS, "show", show(7, "t", "c1", "m3", 3000)).value);
        assertEquals(true, host.call(HEADS, "rearmHead", Map.of("accountId", "a1", "contactId", "c1")).value);
        assertEquals(false, host.call(HEADS, "rearmHead", Map.of("accountId", "a1", "contactId", "zz")).value);
        assertEquals(true, host.call(HEADS, "show", show(7, "t", "c1", "m3", 3000)).value);
        assertNotNull(posted(host, 7));
    }

    @Test
    public void pinAndOwnerRules() {
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        // No owner yet: nothing shows.
        assertEquals(false, host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000)).value);
        assertEquals(true, host.call(HEADS, "setHeadOwner", Map.of("accountId", "a1", "ownerSession", "s1")).value);
        assertEquals(false, host.call(HEADS, "setHeadOwner", Map.of("accountId", "a1", "ownerSession", "s1")).value);
        assertEquals(false, host.call(HEADS, "setHeadOwner",
                Map.of("accountId", "b1", "ownerSession", "s2", "expectedOwnerSession", "x")).value);
        host.call(HEADS, "show", show(7, "t", "c1", "m1", 1000));
        host.call(HEADS, "setHeadPin", Map.of("accountId", "a1", "contactId", "c1", "pinned", true));
        // A pinned head is not marked read.
        Map<String, Object> read = Map.of("accountId", "a1", "contactId", "c1", "messageId", "m1", "messageTime", 1000);
        assertEquals("{\"dismissed\":{},\"pinned\":[\"c1\"]}", host.call(HEADS, "dismissHead", read).value);
        assertNotNull(posted(host, 7));
        host.call(HEADS, "setHeadPin", Map.of("accountId", "a1", "contactId", "c1", "pinned", false));
        assertEquals("{\"dismissed\":{\"c1\":{\"messageId\":\"m1\",\"messageTime\":1000}},\"pinned\":[]}",
                host.call(HEADS, "dismissHead", read).value);
        assertNull(posted(host, 7));
        // An owner change to another account cancels the old account's heads, which no longer show.
        host.call(HEADS, "show", show(8, "t", "c2", "m2", 1000));
        assertEquals(true, host.call(HEADS, "setHeadOwner",
                Map.of("accountId", "b1", "ownerSession", "s2", "expectedOwnerSession", "s1")).value);
        assertNull(posted(host, 8));
        assertEquals(false, host.call(HEADS, "show", show(9, "t", "c3", "m3", 1000)).value);
        assertNull(host.call(HEADS, "rearmHead", Map.of("accountId", "a1", "contactId", "c1")).value);
    }

    @Test
    public void aMissingContactId() {
        AppHost host = owned();
        Map<String, Object> args = show(7, "t", "c1", "m1", 1000);
        args.remove("contactId");
        assertEquals(false, host.call(HEADS, "show", args).value);
        assertEquals("chat_heads", host.call(HEADS, "setHeadPin", Map.of("accountId", "a1", "pinned", true)).code);
        // The window takes the contact from the data's last segment, else "".
        ActivityController<ChatHeadActivity> fromData = Robolectric.buildActivity(ChatHeadActivity.class,
                new Intent().setData(Uri.parse("hologram-head://agent/c9"))).setup();
        assertEquals("c9", host.call(fromData.get(), WINDOW, "contactId", null).value);
        fromData.close();
        ActivityController<ChatHeadActivity> none = Robolectric.buildActivity(ChatHeadActivity.class, new Intent()).setup();
        assertEquals("0:", none.get().taskKey);
        assertEquals("", host.call(none.get(), WINDOW, "contactId", null).value);
        close(host, none);
    }
}
