package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;

/** Stand-in for Media3's GlUtil.getDefaultEglDisplay. */
public final class GlHelpers {
    public static EGLDisplay defaultEglDisplay() {
        // Skips GlUtil's eglInitialize and its display check.
        return EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    }
}
