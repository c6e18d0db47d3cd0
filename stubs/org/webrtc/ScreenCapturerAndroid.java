package org.webrtc;

/** Stand-in for WebRTC's ScreenCapturerAndroid. */
public class ScreenCapturerAndroid {
    public static void a(ScreenCapturerAndroid capturer) {}
}
