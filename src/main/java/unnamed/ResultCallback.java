package unnamed;

/** Receives an extracted frame's PNG bytes, or the error that stopped it, on the main thread. */
public interface ResultCallback {
    void onFrame(byte[] png);

    void onError(Exception error);
}
