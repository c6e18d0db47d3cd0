package org.webrtc;

/** Stand-in for WebRTC's EglBase10Impl. */
public class EglBase10Impl {
    public static class EglConnection {
        public static void b(EglConnection connection) {}
    }
}
