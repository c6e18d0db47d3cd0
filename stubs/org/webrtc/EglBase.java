package org.webrtc;

/** Stand-in for WebRTC's EglBase: its shared connection. */
public interface EglBase {
    interface EglConnection {
        void release();
    }
}
