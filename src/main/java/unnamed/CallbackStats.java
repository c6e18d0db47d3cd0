package unnamed;

/** Counters of one WebRTC sample-callback stream (record or playback), kept by AudioDumpRecorder. */
public final class CallbackStats {
    /** The AudioRecord/AudioTrack whose frames are counted in frames. */
    public Object source;
    /** The device that was already running when the callback was armed. */
    public Object active;
    public long frames;
    public int callbacks;
    public long lastStamp;
    public long maxGapNs;
    public int blockFrames;
    /** Set when the count cannot be matched to the device's timestamps. */
    public boolean lateArm;
    public long lastFramePosition;
}
