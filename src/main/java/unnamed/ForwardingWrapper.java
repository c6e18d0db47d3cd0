/*
 * Concrete WrapperBase that adds nothing and passes the target straight to the superclass
 * constructor.
 */
package unnamed;

public final class ForwardingWrapper extends WrapperBase {
    public ForwardingWrapper(WrappedTarget target) {
        super(target);
    }
}
