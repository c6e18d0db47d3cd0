package unnamed;

/** Hands an extraction error to its callback; posted to the main thread. */
public final class ErrorDeliveryTask implements Runnable {
    public final ResultCallback callback;
    public final Exception error;

    public ErrorDeliveryTask(ResultCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(error);
    }
}
