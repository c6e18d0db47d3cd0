/*
 * Hands each played-out block to every added callback in the order they were added, iterating over
 * a snapshot.
 */
package com.cloudwebrtc.webrtc.audio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples;
import org.webrtc.audio.JavaAudioDeviceModule.PlaybackSamplesReadyCallback;

/** Stand-in for flutter_webrtc's adapter that hands played-out samples to every added callback. */
public class PlaybackSamplesReadyCallbackAdapter implements PlaybackSamplesReadyCallback {
    final List<PlaybackSamplesReadyCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(PlaybackSamplesReadyCallback callback) { callbacks.add(callback); }

    public void removeCallback(PlaybackSamplesReadyCallback callback) { callbacks.remove(callback); }

    @Override
    public void onWebRtcAudioTrackSamplesReady(AudioSamples samples) {
        for (PlaybackSamplesReadyCallback c : callbacks) c.onWebRtcAudioTrackSamplesReady(samples);
    }
}
