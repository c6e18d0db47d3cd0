package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX camera-pipe's profile-to-DynamicRange table. */
public final class DynamicRangeMappings {
    /**
     * Empty here, so findProfile gives null; CameraX's table is filled.
     */
    public static final Map entries = new HashMap();

    public static Long findProfile(DynamicRange range, DynamicRangeProfiles profiles) {
        for (Object e : entries.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            if (range.equals(entry.getValue()) && profiles.getSupportedProfiles().contains(entry.getKey())) {
                return (Long) entry.getKey();
            }
        }
        return null;
    }
}
