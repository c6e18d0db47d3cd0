/*
 * Abstract holder whose toString renders the result of compute(); compute() runs again on every
 * toString call, since nothing is cached.
 */
package unnamed;

public abstract class LazyValue2 {

    public final int mode;

    public LazyValue2() {
        this.mode = 1;
    }

    public abstract Object compute();

    @Override
    public String toString() {
        switch (this.mode) {
            case 1:
                return this.compute().toString();
            default:
                return super.toString();
        }
    }
}
