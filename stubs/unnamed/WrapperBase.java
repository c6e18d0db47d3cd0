package unnamed;

/** Stand-in for the wrapper base class of ForwardingWrapper and ProviderWrapper. */
public abstract class WrapperBase {
    public final WrappedTarget target;

    public WrapperBase() {
        this(null);
    }

    public WrapperBase(WrappedTarget target) {
        this.target = target;
    }
}
