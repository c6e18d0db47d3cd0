package com.cloudwebrtc.webrtc;

import org.webrtc.audio.JavaAudioDeviceModule;

/** Stand-in for flutter_webrtc's plugin: the running instance, its handler and audio device module. */
public class FlutterWebRTCPlugin {
    public static FlutterWebRTCPlugin sharedSingleton;

    public final MethodCallHandlerImpl methodCallHandler = new MethodCallHandlerImpl();
    /** Set once a peer connection factory made the module; null before. */
    public JavaAudioDeviceModule audioDeviceModule;

    public FlutterWebRTCPlugin() {
        sharedSingleton = this;
    }

    public JavaAudioDeviceModule getAudioDeviceModule() {
        return audioDeviceModule;
    }
}
