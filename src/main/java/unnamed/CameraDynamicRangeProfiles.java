/*
 * Wraps a camera2 DynamicRangeProfiles object and answers dynamic-range queries by turning its
 * Long profile constants into DynamicRange objects through the DynamicRangeMappings.entries
 * lookup. getSupportedDynamicRanges and getCaptureRequestConstraints both pass their profile sets
 * through toDynamicRanges. For constraints, the DynamicRange is first mapped back to a profile
 * with findProfile.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraDynamicRangeProfiles implements DynamicRangeProfilesSource {
    public final DynamicRangeProfiles profiles;

    public CameraDynamicRangeProfiles(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    /**
     * Returns an unmodifiable set in the input's iteration order, or SetConstants.EMPTY_SET for
     * empty input; profiles with no mapping are skipped, so {known, unknown} yields a one-element
     * set.
     */
    public static Set toDynamicRanges(Set profileSet) {
        if (profileSet.isEmpty()) {
            return SetConstants.EMPTY_SET;
        }
        Set<Long> set = profileSet;
        Set<DynamicRange> newSet = new LinkedHashSet<>();

        for (Number number : set) {
            long profile = number.longValue();
            DynamicRange dynamicRange = (DynamicRange) DynamicRangeMappings.entries.get(Long.valueOf(profile));
            // The warning is logged only when FeatureFlags.isEnabled(); the profile is skipped
            // either way.
            if (dynamicRange == null && FeatureFlags.isEnabled()) {
                Log.w("CXCP", "Dynamic range profile cannot be converted to a DynamicRange object: " + profile);
            }
            if (dynamicRange != null) {
                newSet.add(dynamicRange);
            }
        }
        return Collections.unmodifiableSet(newSet);
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        Set<Long> supportedProfiles = this.profiles.getSupportedProfiles();
        return toDynamicRanges(supportedProfiles);
    }

    @Override
    public final DynamicRangeProfiles getDynamicRangeProfiles() {
        return this.profiles;
    }

    @Override
    public final Set getCaptureRequestConstraints(DynamicRange dynamicRange) {
        Long profile = DynamicRangeMappings.findProfile(dynamicRange, this.profiles);
        if (profile != null) {
            Set<Long> profileCaptureRequestConstraints = this.profiles.getProfileCaptureRequestConstraints(profile.longValue());
            return toDynamicRanges(profileCaptureRequestConstraints);
        }
        Logger.logUnsupported(dynamicRange, "DynamicRange is not supported: ");
        // An unmatched range returns null, not an empty set, so callers must check for null.
        return null;
    }
}
