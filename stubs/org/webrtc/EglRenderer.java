package org.webrtc;

/** Stand-in for WebRTC's EglRenderer. */
public class EglRenderer {
    public static void h(EglRenderer renderer) {}
}
