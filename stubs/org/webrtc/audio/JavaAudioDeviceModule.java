package org.webrtc.audio;

import android.media.AudioRecord;
import android.media.AudioTrack;

/** Stand-in for WebRTC's JavaAudioDeviceModule: its input/output devices and sample callbacks. */
public class JavaAudioDeviceModule {
    public final AudioInput audioInput = new AudioInput();
    public final AudioOutput audioOutput = new AudioOutput();

    /** The capture side (WebRtcAudioRecord): the AudioRecord while one is open. */
    public static class AudioInput {
        public AudioRecord audioRecord;
    }

    /** The playout side (WebRtcAudioTrack): the AudioTrack while one is open. */
    public static class AudioOutput {
        public AudioTrack audioTrack;
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public interface PlaybackSamplesReadyCallback {
        void onWebRtcAudioTrackSamplesReady(AudioSamples samples);
    }

    /** One block of 16-bit PCM samples. */
    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getAudioFormat() { return audioFormat; }

        public int getChannelCount() { return channelCount; }

        public int getSampleRate() { return sampleRate; }

        public byte[] getData() { return data; }
    }
}
