package unnamed;

/** Stand-in for the wrapper base class of ContextualWrapper. */
public abstract class BaseWrapper {
    public final WrapperRoot root;

    public BaseWrapper(WrapperRoot root) {
        this.root = root;
    }
}
