package unnamed;

/** Stand-in for Guava's FutureCallback that resolves a Completer. */
public class Callback {
    public final Completer completer;
    public final int mode;

    public Callback(Completer completer, int mode) {
        this.completer = completer;
        this.mode = mode;
    }

    public void onSuccess(Object value) {
        completer.complete(value);
    }

    public void onFailure(Throwable failure) {
        completer.fail(failure);
    }
}
