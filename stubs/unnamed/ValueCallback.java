package unnamed;

/** Stand-in for CameraX's Observable.Observer. */
public interface ValueCallback {
    void onValue(Object value);

    void onError(Throwable error);
}
