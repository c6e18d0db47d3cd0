/*
 * Runnable that passes the surface to the consumer inside a Message2. The message code depends on
 * kind: 0 gives 2, 1 gives 3, and any other kind gives 4.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceDispatcher implements Runnable {
    public final int kind;
    public final Consumer consumer;
    public final Surface surface;

    public SurfaceDispatcher(Consumer consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.consumer.accept(new Message2(2, this.surface));
                return;
            case 1:
                this.consumer.accept(new Message2(3, this.surface));
                return;
            default:
                this.consumer.accept(new Message2(4, this.surface));
                return;
        }
    }
}
