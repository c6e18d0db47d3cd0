package unnamed;

/** Stand-in for the relay that hands a reader's image-available call on as from its wrapper. */
public final class CallbackRelay implements ImageAvailableListener {
    public final int mode;
    public final ImageReaderSource owner;
    public final ImageAvailableListener listener;

    public CallbackRelay(int mode, ImageReaderSource owner, ImageAvailableListener listener) {
        this.mode = mode;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderSource reader) {
        listener.onImageAvailable(owner);
    }
}
