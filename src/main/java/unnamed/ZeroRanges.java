package unnamed;

import android.util.Range;

/**
 * Holds a shared Integer range from 0 to 0.
 */
public abstract class ZeroRanges {

    public static final Range zeroRange;

    static {
        // android.util.Range is immutable, so this one instance can be shared.
        zeroRange = new Range(0, 0);
    }
}
