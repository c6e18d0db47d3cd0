package unnamed;

/** Kotlin's Function0: a value computed on demand (compute), also called as invoke. */
public interface BoolSupplier {
    Object compute();

    default Object invoke() {
        return compute();
    }
}
