package unnamed;

/** Stand-in for CameraX's ProcessingRequest as its result callbacks see it. */
public class CaptureJob extends ProcessingRequest {
    public RequestState requestState;
}
