package unnamed;

import android.util.Size;

/** Stand-in for CameraX's ImageOutputConfig.Builder. */
public interface CaptureConfigBuilder {
    Object setTargetResolution(Size resolution);

    Object setTargetRotation(int rotation);
}
