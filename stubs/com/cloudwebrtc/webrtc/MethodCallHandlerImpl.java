/*
 * Keeps only the two sample adapters, each made once per handler.
 */
package com.cloudwebrtc.webrtc;

import com.cloudwebrtc.webrtc.audio.PlaybackSamplesReadyCallbackAdapter;
import com.cloudwebrtc.webrtc.audio.RecordSamplesReadyCallbackAdapter;

/** Stand-in for flutter_webrtc's method handler: the sample-callback adapters it owns. */
public class MethodCallHandlerImpl {
    public final RecordSamplesReadyCallbackAdapter recordSamplesReadyCallbackAdapter = new RecordSamplesReadyCallbackAdapter();
    public final PlaybackSamplesReadyCallbackAdapter playbackSamplesReadyCallbackAdapter = new PlaybackSamplesReadyCallbackAdapter();
}
