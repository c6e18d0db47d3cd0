package unnamed;

/** Stand-in for kotlinx.coroutines' CompletionHandler. */
public interface CompletionCallback {
}
