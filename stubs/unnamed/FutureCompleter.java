package unnamed;

/** Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: its tag. */
public final class FutureCompleter {
    public Object tag;
}
