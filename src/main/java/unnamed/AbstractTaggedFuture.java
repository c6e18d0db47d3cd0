/*
 * Abstract reference that serves as its own future view and reports whatever the subclass returns
 * from getTag as its value.
 */
package unnamed;

public abstract class AbstractTaggedFuture extends BaseReference implements BoolSupplier {
    public AbstractTaggedFuture() {}

    @Override
    public final FutureView asFuture() {
        return this;
    }

    @Override
    public final Object getValue() {
        return getTag();
    }

    public abstract String getTag();

    /**
     * Forwards all four arguments unchanged to BaseReference.
     */
    public AbstractTaggedFuture(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature);
    }
}
