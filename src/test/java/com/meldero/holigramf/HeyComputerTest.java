package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import unnamed.WakeWordDetector;

/** The Hey Computer wake word, from enabling to the wake reaching Dart. */
@RunWith(RobolectricTestRunner.class)
public class HeyComputerTest {
    private static final String CHANNEL = "com.meldero.holigramf/hey-computer";
    /**
     * JUnit makes a new instance for each test method, so every test starts its own app with a
     * MAIN intent.
     */
    private final AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
    /**
     * Only enableHearingTone sets this, so tearDown stops a backend only when one was started.
     */
    private standin.Backend backend;

    @After
    public void tearDown() {
        host.call(CHANNEL, "builtinEnable", Map.of("on", false)); // ends the listener thread
        host.idle(0);
        // The shadow audio source is static, so clearing it keeps one test's tone out of the next
        // test's recorder.
        ShadowAudioRecord.clearSource();
        if (backend != null) backend.stop();
    }

    /**
     * Scans the active notifications for the id and returns null when none matches, which is how
     * tests check that a notification is absent.
     */
    private Notification posted(int id) {
        for (StatusBarNotification n : host.app.getSystemService(NotificationManager.class).getActiveNotifications())
            if (n.getId() == id) return n.getNotification();
        return null;
    }

    /** Granted microphone hearing a loud 440 Hz tone, the backend at apiUrl, then enabled. */
    private void enableHearingTone(String token) throws Exception {
        enableHearingTone(token, 3000);
    }

    /**
     * The backend accepts only "tok", so passing another token, as "wrong-token" does below, makes
     * verification fail with 401. Port 0 lets the backend pick a free port. Permission comes first
     * because enabling without it returns false.
     */
    private void enableHearingTone(String token, int amplitude) throws Exception {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        backend = standin.Backend.start("tok", 0);
        host.call(CHANNEL, "setAuth", Map.of("apiUrl", backend.url(), "token", token));
        AppHost.mic(amplitude, 440);
        assertEquals(true, host.call(CHANNEL, "builtinEnable", Map.of("on", true)).value);
    }

    /** Lets up to 10 s of app time pass (a score past 0.98 comes after about 2 s of tone, then a 4 s clip). */
    private void waitFor(java.util.function.BooleanSupplier done) {
        // 100 rounds of 100 ms make the 10 s limit; the loop exits early once done is true and
        // never fails by itself, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) host.idle(100);
    }

    @Test
    public void toneWakesDartThroughTheFullScreenIntent() throws Exception {
        enableHearingTone("tok");
        waitFor(() -> posted(7421) != null);
        // The first request the backend records must be the verify call, answered 200 for the
        // right token.
        assertEquals(200, backend.requests.get(0).status);
        assertEquals("/hey-computer/verify", backend.requests.get(0).path);
        Notification wake = posted(7421);
        assertEquals("hey-computer-wake", wake.getChannelId());
        // Plays the system showing the wake notification's full-screen intent; MainActivity
        // receives it through onNewIntent.
        host.controller.newIntent(new Intent(shadowOf(wake.fullScreenIntent).getSavedIntent()));
        host.idle(0);
        assertTrue(host.dartCalls.contains("dart <- " + CHANNEL + " wake null"));
        // Once the wake reaches Dart, notification 7421 is gone.
        assertNull(posted(7421));
        assertEquals(Map.of("text", "", "locked", false), host.call(CHANNEL, "takeWake", null).value);
        assertNull(host.call(CHANNEL, "takeWake", null).value); // once
        assertEquals(1, ((Map<?, ?>) host.call(CHANNEL, "builtinStatus", null).value).get("wakes"));
    }

    @Test
    public void wakeBeforeTheFirstSecondsAreBufferedStillPostsTheWake() throws Exception {
        enableHearingTone("tok", 30000); // scores 0.98 after 1.44 s, before 1.6 s of pre-roll
        waitFor(() -> posted(7421) != null);
        assertNotNull(posted(7421));
    }

    @Test
    public void pauseFollowsCallsWhetherOrNotTheServiceRuns() {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AppHost.mic(0, 0);
        host.call(CHANNEL, "builtinEnable", Map.of("on", true));
        callActive("k1", true);
        host.call(CHANNEL, "builtinEnable", Map.of("on", false));
        callActive("k1", false);
        host.call(CHANNEL, "builtinEnable", Map.of("on", true));
        waitFor(() -> HeyComputerService.instance.listening);
        assertEquals(Map.of("listening", true, "pausedForCall", false), listeningAndPaused());
        // Enabled during a call: paused until the call ends.
        host.call(CHANNEL, "builtinEnable", Map.of("on", false));
        callActive("k2", true);
        host.call(CHANNEL, "builtinEnable", Map.of("on", true));
        // Half a second of app time would be enough for listening to begin if the pause did not
        // hold it back.
        host.idle(500);
        assertEquals(Map.of("listening", false, "pausedForCall", true), listeningAndPaused());
        callActive("k2", false);
        waitFor(() -> HeyComputerService.instance.listening);
        assertEquals(Map.of("listening", true, "pausedForCall", false), listeningAndPaused());
    }

    private void callActive(String room, boolean active) {
        host.call("com.meldero.holigram/call-actions", "callActive", Map.of("room", room, "active", active));
    }

    private Map<?, ?> listeningAndPaused() {
        Map<?, ?> status = (Map<?, ?>) host.call(CHANNEL, "builtinStatus", null).value;
        return Map.of("listening", status.get("listening"), "pausedForCall", status.get("pausedForCall"));
    }

    @Test
    public void trampolineRefusesUntrustedAndUnknownCallers() throws Exception {
        host.launchedFrom("helium314.keyboard.debug", "308201a2"); // the keyboard, signed by another key
        Intent launch = new Intent(host.app, HeyComputerActivity.class).putExtra("text", "hello");
        // An activity that finishes during setup has refused the launch, for both a wrongly signed
        // caller and an unknown one.
        assertTrue(Robolectric.buildActivity(HeyComputerActivity.class, launch).setup().get().isFinishing());
        host.launchedFrom("com.example.other", null);
        assertTrue(Robolectric.buildActivity(HeyComputerActivity.class, launch).setup().get().isFinishing());
        // A refused launch forwards nothing and stores no wake for takeWake.
        assertNull(shadowOf(host.app).getNextStartedActivity());
        assertNull(host.call(CHANNEL, "takeWake", null).value);
    }

    @Test
    public void verifyRefusalCountsARejectAndPostsNoWake() throws Exception {
        enableHearingTone("wrong-token");
        // A refusal posts no notification, so the wait ends on the prefs "rejected" counter
        // instead.
        waitFor(() -> unnamed.HeyComputerPrefs.prefs(host.app).getInt("rejected", 0) > 0);
        assertEquals(401, backend.requests.get(0).status);
        assertNull(posted(7421));
        Map<?, ?> status = (Map<?, ?>) host.call(CHANNEL, "builtinStatus", null).value;
        assertEquals(1, status.get("rejected"));
        assertEquals(0, status.get("wakes"));
    }

    @Test
    public void enableWithoutMicrophoneSavesAndStartsNothing() {
        assertEquals(false, host.call(CHANNEL, "builtinEnable", Map.of("on", true)).value);
        assertTrue(host.services.isEmpty());
        assertEquals(false, ((Map<?, ?>) host.call(CHANNEL, "builtinStatus", null).value).get("enabled"));
        AppHost.Reply asked = host.send(CHANNEL, "requestMic", null);
        // requestMic asks with request code 7422. The reply stays pending until the permission
        // result arrives.
        assertEquals(7422, shadowOf(host.activity).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED. The denial is delivered directly, and the reply
        // is read after idle lets it through.
        host.activity.onRequestPermissionsResult(7422, new String[] {android.Manifest.permission.RECORD_AUDIO}, new int[] {-1});
        host.idle(0);
        assertEquals(false, asked.value);
    }

    @Test
    public void stopActionAndDisabledStartEndTheService() {
        host.app.startService(new Intent(host.app, HeyComputerService.class)); // disabled at start
        host.idle(0);
        assertTrue(host.services.isEmpty());
        assertNull(posted(7420));
        shadowOf(host.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        AppHost.mic(0, 0);
        host.call(CHANNEL, "builtinEnable", Map.of("on", true));
        assertNotNull(posted(7420));
        host.app.startService( // the Stop action's intent, as the system sends it
                new Intent(shadowOf(posted(7420).actions[0].actionIntent).getSavedIntent()));
        host.idle(0);
        assertTrue(host.services.isEmpty());
        assertNull(HeyComputerService.instance);
        assertEquals(false, ((Map<?, ?>) host.call(CHANNEL, "builtinStatus", null).value).get("enabled"));
    }

    @Test
    public void staleNonceIsConsumedButWakesNothing() {
        // The nonce is one this process never issued. MainActivity must consume it without calling
        // wake or storing a wake.
        host.controller.newIntent(new Intent("com.meldero.holigramf.HEY_COMPUTER").putExtra("heyComputerNonce", "old-process"));
        host.idle(0);
        assertFalse(host.dartCalls.stream().anyMatch(c -> c.contains(" wake ")));
        assertNull(host.call(CHANNEL, "takeWake", null).value);
    }

    @Test
    public void wrongLengthChunkScoresZeroAndLeavesTheBuffers() throws Exception {
        WakeWordDetector detector = new WakeWordDetector(host.app.getAssets());
        // A 640-sample chunk is the wrong length. It scores 0 and leaves the buffers as new: 76
        // mel frames and no embedding frames.
        assertEquals(0f, detector.scoreChunk(new short[640]), 0f);
        assertEquals(76, detector.melFrames.size());
        assertEquals(0, detector.embeddingFrames.size());
        // A correctly sized 1280-sample chunk of silence returns -1 here rather than a score.
        assertEquals(-1f, detector.scoreChunk(new short[1280]), 0f);
        detector.close();
    }
}
