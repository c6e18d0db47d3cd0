package com.cloudwebrtc.webrtc.record;

/** Stand-in for flutter_webrtc's FrameCapturer. */
public class FrameCapturer {
    public static void a(FrameCapturer capturer) {}
}
