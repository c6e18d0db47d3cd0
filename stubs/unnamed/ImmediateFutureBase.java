package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Stand-in for CameraX's ImmediateFuture: already done with a value. */
public class ImmediateFutureBase implements ObservableFuture {
    public final Object value;
    public final int mode;

    public ImmediateFutureBase(Object value, int mode) {
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
