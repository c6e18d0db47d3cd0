package unnamed;

/** Stand-in for Kotlin's CoroutineContext as a scoped coroutine holds it. */
public interface TaskContext extends ElementContext {
}
