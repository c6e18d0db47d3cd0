/*
 * Drives the audio-probe channel through AppHost. Attach must fail with no flutter_webrtc plugin
 * and succeed with one. The test then calls the hooked sample adapters itself, in place of
 * WebRTC's audio threads, and checks the counters, the drained PCM, the dump file and the event
 * log. Stats and PCM empty on read, so each repeated read expects zero.
 */
package com.meldero.holigramf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cloudwebrtc.webrtc.FlutterWebRTCPlugin;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples;

/** The audio probe hooks flutter_webrtc's sample callbacks and hands out what they saw. */
@RunWith(RobolectricTestRunner.class)
public class AudioProbeTest {
    private static final String CHANNEL = "com.meldero.holigramf/audio-probe";

    /** 10 ms at 48 kHz (480 frames) of `channels` channels, every sample `value`. */
    private static AudioSamples block(int channels, short value) {
        // Two bytes per 16-bit sample, so a mono block is 960 bytes and a stereo one 1920.
        byte[] data = new byte[480 * channels * 2];
        for (int i = 0; i < data.length; i += 2) {
            // Little-endian, low byte first; the arithmetic shift keeps the sign, so -1000
            // round-trips.
            data[i] = (byte) value;
            data[i + 1] = (byte) (value >> 8);
        }
        return new AudioSamples(2, channels, 48000, data);
    }

    private static Map<?, ?> map(AppHost host, String method, Object args) {
        return (Map<?, ?>) host.call(CHANNEL, method, args).value;
    }

    @Test
    public void attachHooksTheCallbacksAndDrainsEmptyTheBuffers() throws Exception {
        AppHost host = new AppHost().start(new Intent(Intent.ACTION_MAIN));
        // With the shared singleton cleared, attach takes its error path; the plugin built next is
        // the one the second attach finds.
        FlutterWebRTCPlugin.sharedSingleton = null;
        assertEquals("no FlutterWebRTCPlugin", map(host, "attach", null).get("error"));
        FlutterWebRTCPlugin plugin = new FlutterWebRTCPlugin();
        plugin.audioDeviceModule = new JavaAudioDeviceModule();
        assertEquals(true, map(host, "attach", null).get("attached"));
        var record = plugin.methodCallHandler.recordSamplesReadyCallbackAdapter;
        var playback = plugin.methodCallHandler.playbackSamplesReadyCallbackAdapter;

        String path = Files.createTempDirectory("probe").resolve("dump").toString();
        // The dump starts before any samples arrive, so its file can be compared whole with the
        // drained playback PCM.
        assertEquals(true, host.call(CHANNEL, "startDump", Map.of("path", path)).value);
        for (int i = 0; i < 3; i++) {
            record.onWebRtcAudioRecordSamplesReady(block(1, (short) 3000));
            playback.onWebRtcAudioTrackSamplesReady(block(2, (short) -1000));
            Thread.sleep(2);
        }
        Map<?, ?> stats = map(host, "getAudioStats", null);
        // Reading the stats resets the counters, as the zero from the next read shows.
        assertEquals(3, stats.get("recCallbacks"));
        assertEquals(480, stats.get("playBlockFrames"));
        assertEquals(0, map(host, "getAudioStats", null).get("recCallbacks"));

        // The record side is kept as 16 kHz mono: 3 x 160 samples.
        Map<?, ?> rec = map(host, "drainRecordPcm", null);
        assertEquals(16000, rec.get("rate"));
        byte[] pcm = (byte[]) rec.get("pcm");
        // 48 kHz to 16 kHz is 3 to 1, so 480 frames give 160 samples; 3 blocks of 160 samples at 2
        // bytes each is 960.
        assertEquals(960, pcm.length);
        // A constant input of 3000 comes out unchanged after downsampling.
        assertEquals(3000, (short) ((pcm[0] & 255) | (pcm[1] << 8)));
        assertEquals(0, ((byte[]) map(host, "drainRecordPcm", null).get("pcm")).length);

        // The playback side is kept mono at its own rate, with a timeline entry per callback.
        Map<?, ?> play = map(host, "drainPlayPcm", null);
        // 3 blocks of 480 mono frames at 2 bytes each is 2880, so the stereo input is kept as one
        // channel.
        assertEquals(2880, ((byte[]) play.get("pcm")).length);
        long[] timeline = (long[]) play.get("timeline");
        // Four longs per callback; the first value of each entry is left unchecked.
        assertEquals(12, timeline.length);
        assertArrayEquals(new long[] {480, 48000, 2}, java.util.Arrays.copyOfRange(timeline, 1, 4));
        assertEquals(false, play.get("truncated"));
        assertArrayEquals((byte[]) play.get("pcm"), Files.readAllBytes(new File(path + ".live.pcm").toPath()));
        assertEquals(0, ((byte[]) map(host, "drainPlayPcm", null).get("pcm")).length);

        List<?> events = (List<?>) map(host, "getEvents", null).get("events");
        assertEquals("input_start", ((Map<?, ?>) events.get(0)).get("kind"));
        assertEquals("output_start", ((Map<?, ?>) events.get(1)).get("kind"));
        assertTrue(host.call(CHANNEL, "resetEvents", null).done);
        assertTrue(((List<?>) map(host, "getEvents", null).get("events")).isEmpty());

        // After detach the callbacks are gone and nothing more is counted.
        assertTrue(host.call(CHANNEL, "detach", null).done);
        // After detach the old adapter no longer feeds the probe.
        record.onWebRtcAudioRecordSamplesReady(block(1, (short) 3000));
        assertEquals(0, map(host, "getAudioStats", null).get("recCallbacks"));
        assertTrue(host.call(CHANNEL, "nothing", null).notImplemented);
    }
}
