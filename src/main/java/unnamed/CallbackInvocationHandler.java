/*
 * Serves as the InvocationHandler behind a dynamic proxy, so this one class can act as either the
 * record or the playback sample callback. Object methods are answered from the proxy's identity.
 * Any other call whose single argument is an AudioSamples block goes to onSamples, and the call
 * returns null. All of onSamples' shared updates happen while it holds the AudioDumpRecorder
 * monitor.
 */
package unnamed;

import android.media.AudioTrack;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples;

/**
 * The body of AudioDumpRecorder's WebRTC sample callbacks: counts each block in the stream's stats,
 * feeds the activity events and, while a capture runs, keeps the PCM (record side at 16 kHz mono,
 * playback side with its timeline). A callback of an older attach does nothing.
 */
public final class CallbackInvocationHandler implements InvocationHandler {
    /**
     * A cap in bytes on the record-side PCM buffer. At 16 kHz mono 16-bit, which is 32000 bytes a
     * second, this is 1080 seconds of audio.
     */
    public static final int MAX_PCM = 34560000;
    public final CallbackStats stats;
    /**
     * Asked again on every block, rather than fixed at construction, to learn whether this stream
     * is the playback side.
     */
    public final BoolSupplier playbackSide;
    public final long bornGeneration;

    public CallbackInvocationHandler(CallbackStats stats, BoolSupplier playbackSide, long bornGeneration) {
        this.stats = stats;
        this.playbackSide = playbackSide;
        this.bornGeneration = bornGeneration;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            // Object methods get identity semantics so they never reach the final return null; a
            // null from hashCode would fail when unboxed.
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            case "toString": return "AudioDumpRecorder callback " + bornGeneration;
        }
        if (args != null && args.length == 1 && args[0] instanceof AudioSamples samples) onSamples(samples);
        return null;
    }

    void onSamples(AudioSamples samples) throws IllegalAccessException, java.io.IOException {
        long nowNs = System.nanoTime();
        boolean playback = Boolean.TRUE.equals(playbackSide.compute());
        byte[] data = samples.getData();
        // Math.max turns a reported channel count of zero into one, so the frame division below
        // cannot divide by zero.
        int channels = Math.max(1, samples.getChannelCount()), rate = samples.getSampleRate();
        // A frame is one 16-bit sample for every channel, so 1920 bytes of stereo make 480 frames.
        // An empty block or a rate that is not positive returns here, before any stats change.
        int frames = data.length / (channels * 2);
        if (rate <= 0 || frames == 0) return;
        synchronized (AudioDumpRecorder.INSTANCE) {
            // The generation is compared while holding the lock. Once the recorder's generation
            // changes, a handler created before that change stops touching the shared stats and
            // buffers.
            if (AudioDumpRecorder.generation != bornGeneration) return;
            Field field = playback ? AudioDumpRecorder.audioTrackField : AudioDumpRecorder.audioRecordField;
            Object device = field == null ? null : field.get(playback ? AudioDumpRecorder.audioOutput : AudioDumpRecorder.audioInput);
            // When a different AudioRecord or AudioTrack appears behind this stream, the frame
            // count and position restart, because frames counted on the old device cannot be
            // matched to the new device's timestamps.
            if (stats.source != device) {
                stats.source = device;
                stats.frames = 0;
                stats.lastFramePosition = 0;
                // A device already running at attach has played or captured frames this count missed.
                if (device != null && device == stats.active) stats.lateArm = true;
            }
            stats.callbacks++;
            // The first block only sets lastStamp, so maxGapNs always measures the interval
            // between two callbacks and never the time since zero.
            if (stats.lastStamp != 0) stats.maxGapNs = Math.max(stats.maxGapNs, nowNs - stats.lastStamp);
            stats.lastStamp = nowNs;
            stats.blockFrames = frames;
            // Called before frames is advanced, so sampleTimeUs sees the frame count as it stood
            // at the start of this block.
            Long sampleUs = AudioDumpRecorder.sampleTimeUs(stats, device, nowNs, rate);
            stats.frames += frames;
            CaptureState capture = AudioDumpRecorder.captureState;
            // The events receive every block, whether or not a capture is running. The duration is
            // the block length in milliseconds, so 480 frames at 48000 Hz give 10.0; the first
            // argument is true for the record side.
            capture.events.processSamples(!playback, data, nowNs / 1000, frames * 1000.0 / rate, sampleUs);
            if (!AudioDumpRecorder.capturing) return;
            if (playback) {
                if (device instanceof AudioTrack track) {
                    AudioDumpRecorder.underruns = track.getUnderrunCount();
                    AudioDumpRecorder.trackRate = track.getSampleRate();
                    AudioDumpRecorder.trackBufferFrames = track.getBufferSizeInFrames();
                }
                // Playback blocks go to the recorder with their arrival time in microseconds and
                // keep their original channel count and rate.
                AudioDumpRecorder.onSamples(nowNs / 1000, data, channels, rate);
            } else if (AudioDumpRecorder.recordPcm.size() < MAX_PCM) {
                if (AudioDumpRecorder.recordPcm.size() == 0) {
                    // The first record block fixes the capture's start time. It uses the
                    // device-derived sample time when there is one; otherwise it takes the arrival
                    // time minus the block length, so 480 frames at 48 kHz subtract 10000 µs.
                    // clockOffsetUs is added in either case.
                    AudioDumpRecorder.startUs = (sampleUs != null ? sampleUs : nowNs / 1000 - frames * 1000000L / rate)
                            + AudioDumpRecorder.clockOffsetUs;
                }
                capture.resample(data, channels, rate, AudioDumpRecorder.recordPcm);
                // Duration counts input frames at the input rate, so 480 frames at 48000 Hz add
                // 0.01 s, whatever the 16 kHz output comes to.
                AudioDumpRecorder.durationSec += frames / (double) rate;
            }
        }
    }
}
