/*
 * Hands each captured block to every added callback in order, iterating over a snapshot of the
 * list.
 */
package com.cloudwebrtc.webrtc.audio;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples;
import org.webrtc.audio.JavaAudioDeviceModule.SamplesReadyCallback;

/** Stand-in for flutter_webrtc's adapter that hands captured samples to every added callback. */
public class RecordSamplesReadyCallbackAdapter implements SamplesReadyCallback {
    final List<SamplesReadyCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(SamplesReadyCallback callback) { callbacks.add(callback); }

    public void removeCallback(SamplesReadyCallback callback) { callbacks.remove(callback); }

    @Override
    public void onWebRtcAudioRecordSamplesReady(AudioSamples samples) {
        for (SamplesReadyCallback c : callbacks) c.onWebRtcAudioRecordSamplesReady(samples);
    }
}
