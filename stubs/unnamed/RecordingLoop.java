package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the record plugin's recording thread state. */
public class RecordingLoop {
    public Object config;
    public RecorderSession recorder;
    public Object pauseSignal;
    public final AtomicBoolean paused = new AtomicBoolean();
    public final Semaphore resumeSignal = new Semaphore(0);
    public ErrorCallbackHolder listener;
    public volatile boolean recording;

    public void notifyStarted() {
        recording = true;
    }

    public boolean isRecording() {
        return recording;
    }

    public void release(RecorderSession session, Encoder encoder) {
        recording = false;
    }
}
