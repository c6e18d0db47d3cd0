package unnamed;

public final class FrameCallback2 implements Runnable {
    public final int kind;
    public final Holder listener;

    public FrameCallback2(Holder holder, int i) {
        this.kind = i;
        this.listener = holder;
    }

    @Override
    public final void run() {
        // Kind 0 reports the first rendered frame, and any other value reports a ready frame. The
        // holder's value must be a Renderer.
        switch (this.kind) {
            case 0:
                ((Renderer) this.listener.value).listener.onFirstFrameRendered();
                return;
            default:
                ((Renderer) this.listener.value).listener.onFrameReady();
                return;
        }
    }
}
