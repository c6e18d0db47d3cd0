package unnamed;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/** The ringback tone an outgoing call plays while it rings, one room at a time. */
public final class CallDeclineStore {
    public static ToneGenerator ringbackTone;
    public static String ringbackRoom;

    /** A call's ringing state changed; false (answered, declined, ended) stops its ringback. */
    public static void update(String room, boolean ringing) {
        setRingback(room, ringing);
    }

    /** Starts the ringback for room (stopping another room's), or stops it if it is room's. */
    public static synchronized void setRingback(String room, boolean enabled) {
        if (!enabled && !Intrinsics.areEqual(ringbackRoom, room)) return;
        if (enabled && Intrinsics.areEqual(ringbackRoom, room) && ringbackTone != null) return;
        try {
            if (ringbackTone != null) {
                ringbackTone.stopTone();
                ringbackTone.release();
            }
        } catch (Exception e) {
            Log.w("HologramRingback", "Ringback cleanup failed", e);
        }
        ringbackTone = null;
        ringbackRoom = null;
        if (!enabled) return;
        try {
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
            ringbackTone = tone;
            ringbackRoom = room;
        } catch (Exception e) {
            Log.w("HologramRingback", "Ringback unavailable", e);
        }
    }
}
