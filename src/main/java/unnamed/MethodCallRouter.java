/*
 * Answers method-channel calls from Flutter by sending each one to native code chosen by kind:
 * call and audio actions, a delegated handler, or the read-aloud service. Most call actions change
 * static state kept in other classes, such as active call sets, audio routing, proximity
 * protection, echo cancellation and screen sharing, and then reply once through result. Some
 * branches pass result onward and leave the reply to the callee. A missing or blank room, which
 * identifies the call, makes most call actions either fail with an error code or quietly succeed
 * with null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.util.Base64;
import android.util.Log;

import com.meldero.holigramf.CallKeepAliveService;
import com.meldero.holigramf.HeyComputerService;
import com.meldero.holigramf.ReadAloudService;
import com.meldero.holigramf.ScreenShareService;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;

/** Dispatches a method-channel call to the native handler selected by {@code kind}. */
public class MethodCallRouter implements MethodCallHandler {
    /** Call actions (0), delegated handler (1), or the read-aloud service (any other value). */
    public final int kind;
    /**
     * Context used for every preference, service and audio operation.
     */
    public final Context context;

    public MethodCallRouter(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onMethodCall(final MethodCall call, final FlutterResult result) {
        switch (this.kind) {
            case 0: {
                final ExecutorService executor = NativeCallReporter.EXECUTOR;
                // Opened for every kind-0 call, although only configure and clear read or write
                // it.
                SharedPreferences prefs = this.context.getSharedPreferences("native-call-actions", Context.MODE_PRIVATE);
                switch (call.method) {
                    case "getSpeaker": {
                        // Replies null instead of an error when no room is given.
                        var scopeId = (String) call.argument("room");
                        ((MethodReply) result).success(scopeId != null ? AudioRouteManager.isSpeakerOn(context, scopeId) : null);
                        return;
                    }
                    case "setSpeaker": {
                        var scopeId = (String) call.argument("room");
                        var speakerOn = (Boolean) call.argument("enabled");
                        // A blank room or a missing enabled flag is rejected before any routing
                        // change is made.
                        if (scopeId == null || StringUtils.isBlank(scopeId) || speakerOn == null) {
                            ((MethodReply) result).error("audio_route", "Missing call or speaker selection", null);
                            return;
                        }
                        // This branch sends no reply of its own; result is handed to setAudioRoute
                        // together with the request.
                        AudioRouteManager.setAudioRoute(this.context, scopeId, speakerOn, result);
                        return;
                    }
                    case "callActive": {
                        var scopeId = (String) call.argument("room");
                        // Without a room, the call succeeds with null and no state changes.
                        if (scopeId == null || StringUtils.isBlank(scopeId)) {
                            ((MethodReply) result).success(null);
                            return;
                        }
                        // A flag that is missing or not exactly Boolean.TRUE counts as false.
                        var active = NullSafeEquals.areEqual(call.argument("active"), Boolean.TRUE);
                        var preferSpeaker = NullSafeEquals.areEqual(call.argument("preferSpeaker"), Boolean.TRUE);
                        // Only an active call that prefers the speaker touches routing. A
                        // different call id resets the speaker request and the lock, while the
                        // same id keeps them. In both cases retryCount goes back to 1 before the
                        // route is recomputed.
                        if (active && preferSpeaker) {
                            if (!NullSafeEquals.areEqual(AudioRouteManager.activeCallId, scopeId)) {
                                AudioRouteManager.activeCallId = scopeId;
                                AudioRouteManager.activeSpeakerRequested = Boolean.TRUE;
                                AudioRouteManager.speakerLocked = false;
                            }
                            AudioRouteManager.retryCount = 1;
                            AudioRouteManager.updateAudioRoute(this.context, scopeId);
                        }
                        // Proximity protection is skipped only when noProximity is true and the
                        // call is active; ending a call always switches it off for that room.
                        if (!NullSafeEquals.areEqual(call.argument("noProximity"), Boolean.TRUE) || !active) {
                            ProximityProtection.setProximityProtection(this.context, scopeId, active);
                        }
                        var agent = NullSafeEquals.areEqual(call.argument("agent"), Boolean.TRUE);
                        var keepAliveIntent = new Intent(this.context, CallKeepAliveService.class);
                        LinkedHashSet keepAliveCalls = CallKeepAliveService.activeCalls;
                        // Holding this set's lock keeps four things consistent when callActive
                        // calls overlap: set membership, the connected set, the stored call-active
                        // flag, and the service start or stop.
                        synchronized (keepAliveCalls) {
                            if (active) {
                                keepAliveCalls.add(scopeId);
                            } else {
                                keepAliveCalls.remove(scopeId);
                            }
                            if (active && agent) {
                                CallKeepAliveService.connectedCalls.add(scopeId);
                            } else {
                                CallKeepAliveService.connectedCalls.remove(scopeId);
                            }
                            // The stored flag means at least one call is active, not necessarily
                            // this one.
                            CallStateStore.INSTANCE.setCallActive(this.context, !keepAliveCalls.isEmpty());
                            // A failure to start or stop the service is ignored so that the caller
                            // still gets its reply.
                            try {
                                if (!keepAliveCalls.isEmpty()) {
                                    ServiceStarter.startForegroundService(this.context, keepAliveIntent);
                                } else {
                                    this.context.stopService(keepAliveIntent);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // Hotword listening is only refreshed when the set of active calls turns empty or non-empty.
                        LinkedHashSet hotwordCalls = WakeHotwordDetector.activeCalls;
                        boolean changed;
                        synchronized (hotwordCalls) {
                            boolean wasActive = !hotwordCalls.isEmpty();
                            if (active) {
                                hotwordCalls.add(scopeId);
                            } else {
                                hotwordCalls.remove(scopeId);
                            }
                            // This is true only on a transition. With {A} held, adding B leaves
                            // both wasActive and the new state true, so nothing is refreshed;
                            // removing the last call flips the state.
                            changed = wasActive != !hotwordCalls.isEmpty();
                        }
                        if (changed) {
                            boolean anyActive;
                            // Emptiness is read again under the lock because another call may have
                            // changed the set after the first block.
                            synchronized (hotwordCalls) {
                                anyActive = !hotwordCalls.isEmpty();
                            }
                            // The hotword service is paused while any call is active. When
                            // instance is null, only the static flag is set before listening is
                            // updated.
                            HeyComputerService.paused = anyActive;
                            HeyComputerService service = HeyComputerService.instance;
                            if (service != null) {
                                service.updateState();
                            }
                            WakeHotwordDetector.updateListening(this.context);
                        }
                        // Ending a call turns off its ringback and releases its audio route.
                        if (!active) {
                            CallDeclineStore.setRingback(scopeId, false);
                            AudioRouteManager.releaseAudioRoute(this.context, scopeId);
                        }
                        ((MethodReply) result).success(null);
                        return;
                    }
                    case "rustVoiceBegin": {
                        var scopeId = (String) call.argument("room");
                        if (scopeId == null || StringUtils.isBlank(scopeId)) {
                            ((MethodReply) result).error("rust_voice", "Missing call", null);
                            return;
                        }
                        // A missing sessionId becomes 0, which later skips creating an echo
                        // canceler.
                        var sessionId = (Integer) call.argument("sessionId");
                        var audioSessionId = sessionId != null ? (int) sessionId : 0;
                        // Call audio is started here only when no call, or a different call,
                        // currently owns it.
                        if (!NullSafeEquals.areEqual(CallAudioManager.activeCallId, scopeId)) {
                            CallAudioManager.startCallAudio(this.context, scopeId, false, new BytesTransform(14));
                        }
                        // Release an echo canceler left from an earlier begin before creating a new one.
                        AudioEffect previous = CallAudioManager.echoCanceler;
                        if (previous != null) {
                            previous.release();
                        }
                        AcousticEchoCanceler canceler = null;
                        // A canceler is attempted only for a positive session id on a device that
                        // reports support; if creation fails, it stays null.
                        if (audioSessionId > 0 && android.media.audiofx.AcousticEchoCanceler.isAvailable()) {
                            try {
                                var created = android.media.audiofx.AcousticEchoCanceler.create(audioSessionId);
                                if (created != null) {
                                    created.setEnabled(true);
                                    canceler = created;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // The field is stored even when null, so an already released canceler is
                        // never left referenced.
                        CallAudioManager.echoCanceler = canceler;
                        // The reply is true only when a canceler exists and reports itself
                        // enabled; for example, session 0 always yields false.
                        final var hardwareAecActive = canceler != null && canceler.getEnabled();
                        ((MethodReply) result).success(hardwareAecActive);
                        return;
                    }
                    case "rustVoiceReattach": {
                        // Unlike begin, reattach needs no room and leaves call audio alone. It
                        // only swaps the echo canceler for the new session id, following the same
                        // creation rules.
                        var sessionId = (Integer) call.argument("sessionId");
                        final var audioSessionId = sessionId != null ? (int) sessionId : 0;
                        // Release the previous echo canceler before attaching a new one.
                        AudioEffect previous = CallAudioManager.echoCanceler;
                        if (previous != null) {
                            previous.release();
                        }
                        AcousticEchoCanceler reattached = null;
                        if (audioSessionId > 0 && android.media.audiofx.AcousticEchoCanceler.isAvailable()) {
                            try {
                                var created = android.media.audiofx.AcousticEchoCanceler.create(audioSessionId);
                                if (created != null) {
                                    created.setEnabled(true);
                                    reattached = created;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        CallAudioManager.echoCanceler = reattached;
                        final var hardwareAecActive = reattached != null && reattached.getEnabled();
                        ((MethodReply) result).success(hardwareAecActive);
                        return;
                    }
                    case "rustVoiceEnd": {
                        // Replies null once releaseAudio returns.
                        CallAudioManager.releaseAudio(this.context);
                        ((MethodReply) result).success(null);
                        return;
                    }
                    case "rustVoiceNet2": {
                        var frames = NativeHologramExports.frameCount;
                        ((MethodReply) result).success(frames);
                        return;
                    }
                    case "rustVoiceNet2Request": {
                        NativeHologramExports.requestFrames(this.context);
                        ((MethodReply) result).success(null);
                        return;
                    }
                    case "rustVoicePrepare": {
                        var scopeId = (String) call.argument("room");
                        if (scopeId == null || StringUtils.isBlank(scopeId)) {
                            ((MethodReply) result).error("rust_voice", "Missing call", null);
                            return;
                        }
                        // standalone counts as true only for an exact Boolean.TRUE. The reply
                        // comes later from the ReplyCallback that wraps result, not from this
                        // branch.
                        boolean standalone = NullSafeEquals.areEqual(call.argument("standalone"), Boolean.TRUE);
                        CallAudioManager.startCallAudio(this.context, scopeId, standalone, new ReplyCallback((MethodReply) result, 0));
                        return;
                    }
                    case "rustVoiceNote": {
                        var diagnostics = CallAudioManager.getAudioDiagnostics(context);
                        ((MethodReply) result).success(diagnostics);
                        return;
                    }
                    case "setRingback": {
                        var scopeId = (String) call.argument("room");
                        // An invalid room is ignored, but the caller still receives success.
                        if (scopeId != null && !StringUtils.isBlank(scopeId)) {
                            CallDeclineStore.setRingback(scopeId, NullSafeEquals.areEqual(call.argument("enabled"), Boolean.TRUE));
                        }
                        ((MethodReply) result).success(null);
                        return;
                    }
                    case "configure": {
                        // Any failure, whether from the cipher or the preferences, is reported as
                        // a call_credentials error carrying the exception message.
                        try {
                            var tokenValue = (String) call.argument("token");
                            // A missing token or apiUrl is stored as an empty string.
                            var token = tokenValue != null ? tokenValue : "";
                            var apiUrlValue = (String) call.argument("apiUrl");
                            var apiUrl = apiUrlValue != null ? apiUrlValue : "";
                            // A token that differs from the stored one wipes all earlier
                            // preferences first, so nothing from the previous credentials
                            // survives.
                            if (!NullSafeEquals.areEqual(NativeCallReporter.loadToken(this.context), token)) {
                                prefs.edit().clear().commit();
                            }
                            // Each save uses a fresh IV generated by the cipher and a key obtained
                            // from NativeCallReporter; the IV is stored beside the ciphertext
                            // because decryption needs it.
                            var cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            cipher.init(Cipher.ENCRYPT_MODE, NativeCallReporter.getOrCreateKey());
                            var iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
                            var encrypted = Base64.encodeToString(cipher.doFinal(token.getBytes(TextEncoding.charset)), Base64.NO_WRAP);
                            // The stored value is iv:ciphertext in unwrapped Base64. Base64 never
                            // contains a colon, so splitting on the first colon is unambiguous.
                            // commit writes synchronously, before the background task is queued.
                            prefs.edit()
                                    .putString("token", iv + ":" + encrypted)
                                    .putString("apiUrl", apiUrl)
                                    .putString("owner", (String) call.argument("owner"))
                                    .putString("userId", (String) call.argument("userId"))
                                    .commit();
                            NativeCallReporter.EXECUTOR.execute(new ContextRunnable(this.context, 1));
                            ((MethodReply) result).success(null);
                        } catch (Exception e) {
                            ((MethodReply) result).error("call_credentials", e.getMessage(), null);
                        }
                        return;
                    }
                    case "clear": {
                        // Only the owner that configured these preferences may clear them; a
                        // mismatch still replies success but changes nothing.
                        if (NullSafeEquals.areEqual(prefs.getString("owner", null), call.argument("owner"))) {
                            var scopeId = ProximityProtection.state.callId;
                            if (scopeId != null) {
                                ProximityProtection.setProximityProtection(this.context, scopeId, false);
                            }
                            // Errors during ringback cleanup are logged and do not stop the reset
                            // of the ringback fields and the preferences.
                            try {
                                var tone = CallDeclineStore.ringbackTone;
                                if (tone != null) {
                                    tone.stopTone();
                                }
                                var tone2 = CallDeclineStore.ringbackTone;
                                if (tone2 != null) {
                                    tone2.release();
                                }
                            } catch (Exception e) {
                                Log.w("HologramRingback", "Ringback cleanup failed", e);
                            }
                            CallDeclineStore.ringbackTone = null;
                            CallDeclineStore.ringbackRoom = null;
                            prefs.edit().clear().commit();
                        }
                        ((MethodReply) result).success(null);
                        return;
                    }
                    case "startScreenShare":
                    case "stopScreenShare": {
                        var owner = (String) call.argument("owner");
                        if (owner == null || StringUtils.isBlank(owner)) {
                            ((MethodReply) result).error("screen_share", "Missing screen capture owner", null);
                            return;
                        }
                        // Only one share runs at a time: a start fails if an owner token is
                        // already set or a previous start is still waiting for its reply.
                        if (call.method.equals("startScreenShare")) {
                            if (ScreenShareService.activeShareToken != null
                                    || ScreenShareService.pendingResult != null) {
                                ((MethodReply) result).error("screen_share", "Screen capture is already active", null);
                                return;
                            }
                            // Owner and result are recorded before the service starts. This branch
                            // sends no success reply and leaves that to ScreenShareService through
                            // pendingResult.
                            ScreenShareService.activeShareToken = owner;
                            ScreenShareService.pendingResult = (MethodReply) result;
                            try {
                                ServiceStarter.startForegroundService(this.context,
                                        new Intent(this.context, ScreenShareService.class));
                            } catch (Exception e) {
                                // If the service cannot start, both fields are rolled back so that
                                // a later start is not blocked.
                                ScreenShareService.activeShareToken = null;
                                ScreenShareService.pendingResult = null;
                                ((MethodReply) result).error("screen_share", e.getMessage(), null);
                            }
                        } else {
                            // Only the owner that started the share can stop the service; any
                            // other owner gets success with no effect.
                            if (NullSafeEquals.areEqual(ScreenShareService.activeShareToken, owner)) {
                                ScreenShareService.activeShareToken = null;
                                context.stopService(new Intent(this.context, ScreenShareService.class));
                            }
                            ((MethodReply) result).success(null);
                        }
                        return;
                    }
                    default:
                        ((MethodReply) result).notImplemented();
                }
                break;
            }
            case 1: {
                // Every call is passed on unmodified, and the router sends no reply of its own for
                // kind 1.
                DelegateCallHandler.handle(this.context, call, (MethodReply) result);
                break;
            }
            default: {
                // Any other kind controls the read-aloud service: start runs it in the foreground
                // and stop stops it, and failures are reported as read_aloud errors.
                var service = new Intent(this.context, ReadAloudService.class);
                try {
                    switch (call.method) {
                        case "start":
                            ServiceStarter.startForegroundService(this.context, service);
                            break;
                        case "stop":
                            this.context.stopService(service);
                            break;
                        // Unknown methods return here so that success is not sent after
                        // notImplemented.
                        default:
                            ((MethodReply) result).notImplemented();
                            return;
                    }
                    ((MethodReply) result).success(null);
                } catch (Exception e) {
                    ((MethodReply) result).error("read_aloud", e.getMessage(), null);
                }
            }
        }
    }
}
