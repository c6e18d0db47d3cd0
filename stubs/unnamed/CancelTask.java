package unnamed;

/** Stand-in for the runnable that cancels a future. */
public final class CancelTask implements Runnable {
    public final ObservableFuture future;
    public final int mode;

    public CancelTask(ObservableFuture future, int mode) {
        this.future = future;
        this.mode = mode;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
