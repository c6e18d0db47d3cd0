/*
 * BaseWrapper subclass that only passes its WrapperRoot to the superclass.
 */
package unnamed;

public final class ContextualWrapper extends BaseWrapper {

    public ContextualWrapper(WrapperRoot rootContext) {
        super(rootContext);
    }
}
