package unnamed;

/** Stand-in for CameraX's ImmediateSuccessfulFuture. */
public class ImmediateFuture extends ImmediateFutureBase {
    public static final ImmediateFuture EMPTY = new ImmediateFuture(null, 0);

    public ImmediateFuture(Object value, int mode) {
        super(value, mode);
    }
}
