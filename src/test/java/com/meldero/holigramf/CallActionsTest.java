package com.meldero.holigramf;

import static android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
import static android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
import static android.telecom.CallAudioState.ROUTE_EARPIECE;
import static android.telecom.CallAudioState.ROUTE_SPEAKER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;

import com.hiennv.flutter_callkit_incoming.CallkitConnection;
import com.hiennv.flutter_callkit_incoming.CallkitEventCallback;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import unnamed.CallAudioManager;
import unnamed.CallDeclineStore;
import unnamed.ProximityProtection;
import unnamed.ProximityScreenController;

/** The call-actions channel as Dart calls it. */
@RunWith(RobolectricTestRunner.class)
public class CallActionsTest {
    static final String CH = "com.meldero.holigram/call-actions";
    private AppHost host;
    private AudioManager audio;

    @Before
    public void start() {
        host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        audio = host.app.getSystemService(AudioManager.class);
    }

    private AppHost.Reply call(String method, String json) throws Exception {
        return host.call(CH, method, AppHost.parse(json.replace('\'', '"')));
    }

    /** The phone's call outputs; the first is in use. */
    private void devices(int... types) {
        List<AudioDeviceInfo> list = new ArrayList<>();
        for (int type : types) list.add(AudioDeviceInfoBuilder.newBuilder().setType(type).build());
        shadowOf(audio).setAvailableCommunicationDevices(list);
        shadowOf(audio).setOutputDevices(list);
        audio.setCommunicationDevice(list.get(0));
    }

    private <T> T service(Class<T> type) {
        ServiceController<?> controller = host.services.get(new ComponentName(host.app, type));
        return controller == null ? null : type.cast(controller.get());
    }

    @Test
    public void speakerSwitchesThroughAudioManager() throws Exception {
        devices(TYPE_BUILTIN_EARPIECE, TYPE_BUILTIN_SPEAKER);
        assertEquals(true, call("setSpeaker", "{'room':'s1','enabled':true}").value);
        assertEquals(true, call("getSpeaker", "{'room':'s1'}").value);
        assertEquals(false, call("setSpeaker", "{'room':'s1','enabled':false}").value);
        assertEquals(TYPE_BUILTIN_EARPIECE, audio.getCommunicationDevice().getType());

        call("callActive", "{'room':'s2','active':true,'preferSpeaker':true,'noProximity':true}");
        assertTrue(host.dartCalls.contains("dart <- " + CH + " audioRouteChanged {\"room\":\"s2\",\"speaker\":true}"));
        call("callActive", "{'room':'s2','active':false}");
        assertNull(audio.getCommunicationDevice());
    }

    @Test
    public void speakerSwitchesThroughTheCallsConnection() throws Exception {
        CallkitConnection connection = CallkitConnection.Companion.show("t1", ROUTE_EARPIECE, ROUTE_EARPIECE | ROUTE_SPEAKER);
        CallkitConnection.Companion.show("t2", ROUTE_EARPIECE, ROUTE_EARPIECE);
        assertEquals(false, call("getSpeaker", "{'room':'t1'}").value);
        assertEquals(true, call("setSpeaker", "{'room':'t1','enabled':true}").value);
        assertEquals(ROUTE_SPEAKER, connection.getCallAudioState().getRoute());
        assertNull(audio.getCommunicationDevice());
        assertEquals(true, call("getSpeaker", "{'room':'t1'}").value);
        assertEquals("audio_route", call("setSpeaker", "{'room':'t2','enabled':true}").code);
        assertEquals("audio_route", call("setSpeaker", "{'room':' ','enabled':true}").code);
        CallkitConnection.Companion.end("t1");
        CallkitConnection.Companion.end("t2");
    }

    @Test
    public void keepAliveRunsWhileAnyCallIsActive() throws Exception {
        call("callActive", "{'room':'k1','active':true,'noProximity':true}");
        CallKeepAliveService service = service(CallKeepAliveService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1044, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("ongoing-call", notification.getChannelId());
        assertEquals("hologram:call", shadowOf(service.wakeLock).getTag());
        PowerManager.WakeLock lock = service.wakeLock;
        assertTrue(lock.isHeld());
        assertEquals(android.R.drawable.sym_call_outgoing, notification.getSmallIcon().getResId());

        call("callActive", "{'room':'k2','active':true,'agent':true,'noProximity':true}");
        assertEquals(android.R.drawable.sym_call_outgoing,
                shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());
        call("callActive", "{'room':'k1','active':false}");
        assertSame(service, service(CallKeepAliveService.class));
        assertEquals(R.drawable.ic_voice_call, shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());
        call("callActive", "{'room':'k2','active':false}");
        assertNull(service(CallKeepAliveService.class));
        assertFalse(lock.isHeld());
    }

    @Test
    public void rustVoiceSessionHoldsCallAudioUntilItEnds() throws Exception {
        devices(TYPE_BUILTIN_EARPIECE, TYPE_BUILTIN_SPEAKER);
        assertEquals(true, call("rustVoicePrepare", "{'room':'v1','standalone':true}").value);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertEquals(TYPE_BUILTIN_SPEAKER, audio.getCommunicationDevice().getType());
        PowerManager.WakeLock lock = CallAudioManager.wakeLock;
        assertEquals("hologram:rust-call", shadowOf(lock).getTag());
        assertTrue(lock.isHeld());
        String note = (String) ((Map<?, ?>) call("rustVoiceNote", "{}").value).get("note");
        assertTrue(note, note.contains("call audio to speaker") && note.contains("standalone setup"));

        call("rustVoiceEnd", "{}");
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(lock.isHeld());
        assertNull(audio.getCommunicationDevice());
        assertEquals("Missing call", call("rustVoicePrepare", "{}").message);
        assertEquals("Missing call", call("rustVoiceBegin", "{'room':' '}").message);
    }

    @Test
    public void ringbackPlaysUntilItsCallEnds() throws Exception {
        call("setRingback", "{'room':'g1','enabled':true}");
        assertEquals("g1", CallDeclineStore.ringbackRoom);
        assertNotNull(CallDeclineStore.ringbackTone);
        call("setRingback", "{'room':'g2','enabled':false}");
        assertEquals("g1", CallDeclineStore.ringbackRoom);
        call("callActive", "{'room':'g1','active':false}");
        assertNull(CallDeclineStore.ringbackRoom);
        assertNull(CallDeclineStore.ringbackTone);
    }

    @Test
    public void proximityBlanksTheScreenWhileNearDuringACall() throws Exception {
        SensorManager sensors = host.app.getSystemService(SensorManager.class);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensor).setMaximumRange(5);
        shadowOf(sensors).addSensor(sensor);
        shadowOf(host.app.getSystemService(PowerManager.class))
                .setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        devices(TYPE_BUILTIN_EARPIECE, TYPE_BUILTIN_SPEAKER);
        call("callActive", "{'room':'p1','active':true,'noProximity':true}");
        assertNull(ProximityProtection.state.callId);

        call("callActive", "{'room':'p1','active':true}");
        Window window = host.activity.getWindow();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {0}).build());
        assertEquals(0.01f, window.getAttributes().screenBrightness, 0);
        assertSame(window.getDecorView(), ProximityScreenController.overlayView.getParent());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {5}).build());
        assertNull(ProximityScreenController.overlayView);
        assertEquals(-1f, window.getAttributes().screenBrightness, 0);

        host.controller.pause();
        PowerManager.WakeLock lock = ProximityProtection.wakeLock;
        assertTrue(lock.isHeld());
        call("callActive", "{'room':'p1','active':false}");
        assertNull(ProximityProtection.state.callId);
        assertFalse(lock.isHeld());
        assertFalse(ProximityScreenController.enabled);
    }

    @Test
    public void screenShareHasOneOwnerAtATime() throws Exception {
        assertNull(call("startScreenShare", "{'owner':'o1'}").code);
        ScreenShareService service = service(ScreenShareService.class);
        assertEquals(1042, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("screen-sharing", shadowOf(service).getLastForegroundNotification().getChannelId());
        assertEquals("screen_share", call("startScreenShare", "{'owner':'o2'}").code);
        call("stopScreenShare", "{'owner':'o2'}");
        assertSame(service, service(ScreenShareService.class));
        call("stopScreenShare", "{'owner':'o1'}");
        assertNull(service(ScreenShareService.class));

        ServiceController<ScreenShareService> refused = Robolectric.buildService(ScreenShareService.class).create();
        shadowOf(refused.get()).setThrowInStartForeground(new IllegalStateException("refused"));
        host.services.put(new ComponentName(host.app, ScreenShareService.class), refused);
        assertEquals("refused", call("startScreenShare", "{'owner':'o3'}").message);
        assertNull(ScreenShareService.activeShareToken);
    }

    @Test
    public void callkitEventsReachDart() {
        Bundle body = new Bundle();
        body.putString("EXTRA_CALLKIT_ID", "e1");
        FlutterCallkitIncomingPlugin.Companion.sendEvent(CallkitEventCallback.CallEvent.ACCEPT, body);
        host.idle(0);
        assertTrue(host.dartCalls.contains(
                "dart <- " + CH + " callEvent {\"event\":\"ACCEPT\",\"id\":\"e1\",\"body\":{\"EXTRA_CALLKIT_ID\":\"e1\"}}"));
    }
}
