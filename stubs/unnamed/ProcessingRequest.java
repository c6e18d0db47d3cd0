package unnamed;

/** Stand-in for CameraX's ProcessingRequest: its id and capture tracker. */
public class ProcessingRequest {
    public int requestId;
    public CaptureTracker tracker;

    public final State state = new State();

    /** The request's abort flag. */
    public static final class State {
        public boolean aborted;
    }
}
