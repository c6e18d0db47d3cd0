package org.webrtc;

/** Stand-in for WebRTC's EglBase14Impl. */
public class EglBase14Impl {
    public static class EglConnection {
        public static void a(EglConnection connection) {}
    }
}
