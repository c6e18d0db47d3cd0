/*
 * Abstract span base whose two constructors both pass 0 to AbstractSpan.
 */
package unnamed;

public abstract class BaseSpan extends AbstractSpan {
    public BaseSpan() {
        super(0);
    }

    public BaseSpan(int i) {
        super(0);
    }
}
