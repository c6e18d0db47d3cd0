package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import java.util.Set;

/** Stand-in for CameraX camera-pipe's DynamicRangeProfiles compat source. */
public interface DynamicRangeProfilesSource {
    Set getSupportedDynamicRanges();

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getCaptureRequestConstraints(DynamicRange dynamicRange);
}
