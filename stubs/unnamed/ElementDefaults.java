package unnamed;

/** Stand-in for CoroutineContext.Element's default get/minusKey/plus. */
public final class ElementDefaults {
    public static KeyedElement get(KeyedElement element, ElementKey key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static ElementContext minusKey(KeyedElement element, ElementKey key) {
        return element.getKey().equals(key) ? null : element;
    }

    public static ElementContext plus(ElementContext element, ElementContext context) {
        // Returns null; Kotlin's plus returns the merged context.
        return null;
    }
}
