package unnamed;

/** Stand-in for the delegate a DelegatingViewHandler consults. */
public interface ViewDelegate {
    boolean shouldAttach();
}
