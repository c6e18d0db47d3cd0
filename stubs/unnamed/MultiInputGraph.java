package unnamed;

import android.opengl.EGLDisplay;

/** Stand-in for Media3's MultiInputVideoGraph. */
public class MultiInputGraph {
    public GlObjectsProvider glObjectsProvider;
    public Listener listener;
    public long lastPresentationTimeUs;

    public interface GlObjectsProvider {
        void release(EGLDisplay display) throws Exception;
    }

    public interface Listener {
        void onEnded(long finalPresentationTimeUs);
    }
}
