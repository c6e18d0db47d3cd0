/*
 * Starts process-wide services and handles CallKit events. onCreate starts the tunnel, runs an
 * ActionTask on a new thread, registers for CallKit events and installs two activity lifecycle
 * callbacks. onCallEvent releases proximity protection, the audio route and the decline-store
 * entry for every event other than ACCEPT. For DECLINE it also stores the decline time in
 * preferences and queues an ActionTask on NativeCallReporter's executor.
 */
package com.meldero.holigramf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.hiennv.flutter_callkit_incoming.CallkitEventCallback;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import dog.ifedge.pqtunnel.Pqtunnel;

import java.io.Serializable;
import java.util.Map;

import unnamed.AudioRouteManager;
import unnamed.ActivityCounter;
import unnamed.ProximityProtection;
import unnamed.CallDeclineStore;
import unnamed.ProximityScreenController;
import unnamed.ActionTask;
import unnamed.NativeCallReporter;

public final class HologramApplication extends Application implements CallkitEventCallback {
    @Override
    public void onCreate() {
        super.onCreate();
        // Start the secure edge tunnel; a non-empty result is the reason it failed.
        String err = Pqtunnel.start(
            47123L, "https://comms.edge.example");
        // Only a non-empty result is logged; startup continues either way.
        if (!err.isEmpty()) {
            Log.e("EdgeComms", "Secure link did not start: " + err);
        }
        // Runs on its own thread, so onCreate does not wait for it.
        new Thread(new ActionTask(this, 1)).start();

        // Receive CallKit events (accept, decline, end) even when the app UI is not open.
        FlutterCallkitIncomingPlugin.Companion.registerEventCallback(this);
        registerActivityLifecycleCallbacks(ActivityCounter.INSTANCE);
        registerActivityLifecycleCallbacks(ProximityScreenController.INSTANCE);
    }

    @Override
    public void onCallEvent(CallkitEventCallback.CallEvent event, Bundle body) {
        // Events without a CallKit id are ignored.
        String id = body.getString("EXTRA_CALLKIT_ID");
        if (id == null) {
            return;
        }
        if (event != CallkitEventCallback.CallEvent.ACCEPT) {
            ProximityProtection.setProximityProtection(this, id, false);
            AudioRouteManager.releaseAudioRoute(this, id);
            CallDeclineStore.update(id, false);
        }
        if (event != CallkitEventCallback.CallEvent.DECLINE) {
            return;
        }
        Object extra = body.getSerializable("EXTRA_CALLKIT_EXTRA");
        // Only a Map extra is read; a missing or non-Map extra, or a non-String recipientId,
        // leaves receiver null, which skips the user check below.
        Map<?, ?> map = extra instanceof Map<?, ?> ? (Map<?, ?>) extra : null;
        Object value = map != null ? map.get("recipientId") : null;
        String receiver = value instanceof String ? (String) value : null;
        SharedPreferences prefs = getSharedPreferences("native-call-actions", MODE_PRIVATE);
        String token = NativeCallReporter.loadToken(this);
        // Without a stored token the decline is neither recorded nor reported.
        if (token == null || token.length() == 0) {
            return;
        }
        // Only record declines meant for the signed-in user.
        if (receiver != null && !receiver.equals(prefs.getString("userId", null))) {
            return;
        }
        // Stores the decline time under "decline:" plus the call id; commit() writes
        // synchronously, before the task is queued.
        prefs.edit().putLong("decline:" + id, System.currentTimeMillis()).commit();
        NativeCallReporter.EXECUTOR.execute(new ActionTask(this, 0));
    }
}
