package unnamed;

import java.util.concurrent.ExecutionException;

/** Stand-in for CameraX's transform future: applies a function to the input's value once done. */
public final class TransformFuture extends AbstractPendingFuture implements Runnable {
    public final FutureFunction function;
    public final ObservableFuture input;

    public TransformFuture(FutureFunction function, ObservableFuture input) {
        this.function = function;
        this.input = input;
    }

    @Override
    public void run() {
        try {
            set(function.apply(input.get()));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
