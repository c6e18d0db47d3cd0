/*
 * Runnable that invokes a listener callback on the Renderer held in holder.value. Kind 0 calls
 * onFirstFrameRendered, and any other kind calls onFrameReady.
 */
package unnamed;

public final class FrameCallback2 implements Runnable {
    public final int kind;
    public final Holder holder;

    public FrameCallback2(Holder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Renderer) this.holder.value).listener.onFirstFrameRendered();
                return;
            default:
                ((Renderer) this.holder.value).listener.onFrameReady();
                return;
        }
    }
}
