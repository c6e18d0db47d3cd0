package unnamed;

/** Stand-in for the renderer whose frame listener a FrameCallback2 notifies. */
public class Renderer {
    public Listener listener;

    public interface Listener {
        void onFirstFrameRendered();

        void onFrameReady();
    }

    public Controller controller;

    public interface Controller {
        void notifyChanged();
    }
}
