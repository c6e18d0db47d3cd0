package unnamed;

import java.lang.ref.WeakReference;

/** Stand-in for androidx.concurrent's SafeFuture: a weak reference to its completer. */
public final class SafeFutureHolder {
    public WeakReference<FutureCompleter> completerRef;
}
