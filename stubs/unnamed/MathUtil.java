package unnamed;

import kotlin.ranges.RangesKt;

/** Stand-in for Kotlin's coerceIn. */
public final class MathUtil {
    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
