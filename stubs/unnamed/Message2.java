package unnamed;

import android.view.Surface;

/** Stand-in for CameraX's SurfaceRequest.Result: a result code and its surface. */
public final class Message2 {
    public final int code;
    public final Surface surface;

    public Message2(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
