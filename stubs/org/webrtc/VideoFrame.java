package org.webrtc;

/** Stand-in for WebRTC's VideoFrame: its I420 buffer. */
public class VideoFrame {
    public interface I420Buffer {
        void release();
    }
}
