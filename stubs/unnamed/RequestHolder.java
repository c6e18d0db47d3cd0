package unnamed;

/** Stand-in for a library request holder; same role as CompletionHolder. */
public final class RequestHolder extends CompletionHolder {
}
