package unnamed;

/** Stand-in for Kotlin's CoroutineContext. */
public interface ElementContext {
    KeyedElement get(ElementKey key);

    Object fold(Object initial, BinaryFunction operation);

    ElementContext minusKey(ElementKey key);

    ElementContext plus(ElementContext context);
}
