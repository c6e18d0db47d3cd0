/*
 * Value type holding two maps from a successful surface setup, with equality, hash and text form
 * all based on both maps.
 */
package unnamed;

import java.util.Map;

public final class SurfaceConfigResult implements ConfigResult {
    public final Map deferred;
    public final Map outputSurfaceMap;

    public SurfaceConfigResult(Map deferred, Map outputSurfaceMap) {
        this.deferred = deferred;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SurfaceConfigResult) {
            SurfaceConfigResult surfaceConfigResult = (SurfaceConfigResult) other;
            // Two results are equal only when both maps are equal, and the map type decides what
            // that means.
            return this.deferred.equals(surfaceConfigResult.deferred) && this.outputSurfaceMap.equals(surfaceConfigResult.outputSurfaceMap);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so swapping the two maps gives a different
        // hash.
        return this.outputSurfaceMap.hashCode() + (this.deferred.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
    }
}
