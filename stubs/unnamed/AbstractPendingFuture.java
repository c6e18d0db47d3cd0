package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Stand-in for CameraX's resolvable future: settable, runs its listeners once done. */
public class AbstractPendingFuture extends CompletableFuture implements ObservableFuture {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((v, t) -> listener.run(), executor);
    }

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }
}
