package unnamed;

/** Stand-in for CameraX's ProcessingNode input: a request and its image. */
public class ProcessingInput {
    public final ProcessingRequest request;
    public final CapturedImage image;

    public ProcessingInput(ProcessingRequest request, CapturedImage image) {
        this.request = request;
        this.image = image;
    }
}
