package unnamed;

import java.util.concurrent.ExecutionException;

/** Stand-in for Guava's CallbackListener: hands a done future's outcome to a Callback. */
public final class ListenerRunnable implements Runnable {
    public final int mode;
    public final ObservableFuture future;
    public final Callback callback;

    public ListenerRunnable(int mode, ObservableFuture future, Callback callback) {
        this.mode = mode;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Throwable t) {
            callback.onFailure(t);
            return;
        }
        callback.onSuccess(value);
    }
}
