package unnamed;

/** Stand-in for Kotlin's synchronized Lazy: computes its value once, on first use. */
public class LazyValue {
    private BoolSupplier initializer;
    private Object value;

    public LazyValue(BoolSupplier initializer) {
        this.initializer = initializer;
    }

    public synchronized boolean isInitialized() {
        return initializer == null;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.compute();
            initializer = null;
        }
        return value;
    }
}
