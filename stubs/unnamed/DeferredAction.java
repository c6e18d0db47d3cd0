package unnamed;

/** Stand-in for a library deferred action. */
public interface DeferredAction {
    void perform();
}
