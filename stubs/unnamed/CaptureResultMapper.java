package unnamed;

import java.util.Map;

/** Stand-in for CameraX's capture-request option mapper. */
public interface CaptureResultMapper {
    Map map(CaptureConfig captureConfig);
}
