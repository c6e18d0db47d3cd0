package unnamed;

/** Stand-in for Kotlin's CoroutineContext.Element: a context entry with its key. */
public interface KeyedElement extends ElementContext {
    ElementKey getKey();
}
