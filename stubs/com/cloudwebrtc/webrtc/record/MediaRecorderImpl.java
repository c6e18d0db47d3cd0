package com.cloudwebrtc.webrtc.record;

/** Stand-in for flutter_webrtc's MediaRecorderImpl. */
public class MediaRecorderImpl {
    public static void a(MediaRecorderImpl recorder, Runnable onDone) {}
}
