package unnamed;

/** Stand-in for Kotlin's CoroutineContext as a dispatch failure names it. */
public interface ExecutionContext extends ElementContext {
}
