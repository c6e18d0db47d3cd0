package unnamed;

/** Stand-in for androidx.concurrent's AbstractResolvableFuture: its description hook. */
public abstract class ResolvableFutureBase {
    public String describe() {
        return null;
    }
}
