package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture. */
public interface ObservableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
