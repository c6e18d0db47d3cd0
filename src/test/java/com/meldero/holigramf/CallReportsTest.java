package com.meldero.holigramf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.hiennv.flutter_callkit_incoming.CallkitEventCallback;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

import standin.Backend;
import unnamed.ActionTask;
import unnamed.CallDeclineStore;
import unnamed.NativeCallReporter;

/** Call credentials, CallKit declines and process reports against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallReportsTest {
    private AppHost host;
    private Backend backend;
    private SharedPreferences prefs;

    @Before
    public void start() throws Exception {
        host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        backend = Backend.start("token-" + System.nanoTime(), 0);
        prefs = host.app.getSharedPreferences("native-call-actions", 0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private AppHost.Reply call(String method, String json) throws Exception {
        return host.call(CallActionsTest.CH, method, AppHost.parse(json.replace('\'', '"')));
    }

    private void configure(String token, String owner, String userId) throws Exception {
        assertNull(call("configure", "{'token':'" + token + "','apiUrl':'" + backend.url() + "','owner':'" + owner
                + "','userId':'" + userId + "'}").code);
    }

    private void event(CallkitEventCallback.CallEvent event, String id, String recipient) {
        Bundle body = new Bundle();
        body.putString("EXTRA_CALLKIT_ID", id);
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("recipientId", recipient);
        body.putSerializable("EXTRA_CALLKIT_EXTRA", extra);
        FlutterCallkitIncomingPlugin.Companion.sendEvent(event, body);
    }

    /** The requests the backend got on path, once there are at least count of them (up to 30 s). */
    private List<Backend.Request> await(String path, int count) throws InterruptedException {
        List<Backend.Request> got = null;
        for (int i = 0; i < 300 && (got == null || got.size() < count); i++) {
            if (got != null) Thread.sleep(100);
            got = backend.requests.stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
        }
        assertTrue(path + ": " + got, got.size() >= count);
        return got;
    }

    @Test
    public void configureKeepsTheTokenEncryptedAndOnlyItsOwnerClears() throws Exception {
        configure(backend.token, "o1", "u1");
        String stored = prefs.getString("token", "");
        assertFalse(stored.contains(backend.token));
        assertEquals(2, stored.split(":").length);
        assertEquals(backend.token, NativeCallReporter.loadToken(host.app));
        assertEquals(backend.url(), prefs.getString("apiUrl", null));

        prefs.edit().putString("marker", "kept").commit();
        configure(backend.token, "o1", "u1");
        assertEquals("kept", prefs.getString("marker", null));
        configure("other", "o2", "u2");
        assertFalse(prefs.contains("marker"));
        assertEquals("other", NativeCallReporter.loadToken(host.app));

        call("setRingback", "{'room':'g9','enabled':true}");
        call("clear", "{'owner':'o1'}");
        assertEquals("other", NativeCallReporter.loadToken(host.app));
        assertEquals("g9", CallDeclineStore.ringbackRoom);
        call("clear", "{'owner':'o2'}");
        assertTrue(prefs.getAll().isEmpty());
        assertNull(CallDeclineStore.ringbackRoom);
    }

    @Test
    public void onlyFreshDeclinesForTheSignedInUserWithATokenAreSent() throws Exception {
        event(CallkitEventCallback.CallEvent.DECLINE, "n1", "u1");
        assertFalse(prefs.contains("decline:n1"));
        configure(backend.token, "o1", "u1");
        event(CallkitEventCallback.CallEvent.DECLINE, "n2", "u2");
        assertFalse(prefs.contains("decline:n2"));

        prefs.edit().putLong("decline:old", System.currentTimeMillis() - 126_000).commit();
        backend.failNext(503, 100);
        event(CallkitEventCallback.CallEvent.DECLINE, "n3", "u1");
        NativeCallReporter.EXECUTOR.submit(() -> {}).get();
        assertEquals(503, await("/calls/n3/decline", 1).get(0).status);
        assertTrue(prefs.contains("decline:n3"));
        assertFalse(prefs.contains("decline:old"));
        backend.failNext(503, 0);
        configure(backend.token, "o1", "u1");
        NativeCallReporter.EXECUTOR.submit(() -> {}).get();
        List<Backend.Request> sent = await("/calls/n3/decline", 2);
        assertEquals(200, sent.get(sent.size() - 1).status);
        assertEquals("Bearer " + backend.token, sent.get(sent.size() - 1).authorization);
        assertFalse(prefs.contains("decline:n3"));
        assertEquals(sent.size(), backend.requests.stream().filter(r -> r.path.startsWith("/calls/")).count());
    }

    @Test
    public void acceptKeepsTheRingbackOtherEventsStopIt() {
        CallDeclineStore.setRingback("a1", true);
        event(CallkitEventCallback.CallEvent.ACCEPT, "a1", null);
        assertEquals("a1", CallDeclineStore.ringbackRoom);
        event(CallkitEventCallback.CallEvent.TIMEOUT, "a1", null);
        assertNull(CallDeclineStore.ringbackRoom);
    }

    @Test
    public void processStartIsReportedWithRetriesThenNewExitsOnce() throws Exception {
        backend.failNext(500, 1);
        configure(backend.token, "o1", "u1");
        List<Backend.Request> reports = await("/comms/call-debug", 2);
        assertEquals(500, reports.get(0).status);
        assertEquals(200, reports.get(1).status);
        JSONObject report = new JSONObject(reports.get(1).body);
        assertEquals("process", report.getString("room"));
        assertEquals("process-start", report.getJSONArray("events").getJSONObject(0).getString("e"));

        shadowOf(host.app.getSystemService(ActivityManager.class)).addApplicationExitInfo(ApplicationExitInfoBuilder
                .newBuilder().setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(1234).setProcessName("p").build());
        new ActionTask((HologramApplication) host.app, 1).run();
        new ActionTask((HologramApplication) host.app, 1).run();
        reports = await("/comms/call-debug", 4);
        assertEquals(1, reports.stream().filter(r -> r.body.contains("\"reason\":\"anr\"")).count());
        assertEquals(1234, prefs.getLong("exit-reported", 0));
    }
}
