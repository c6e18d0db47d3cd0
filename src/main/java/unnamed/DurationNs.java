/*
 * Immutable wrapper around a long nanosecond count whose equality and hash depend only on that
 * value, plus a static helper that orders two raw longs.
 */
package unnamed;

public final class DurationNs {
    public final long value;

    public DurationNs(long value) {
        this.value = value;
    }

    /**
     * Returns -1, 0 or 1 by direct comparison rather than subtraction, so extreme values cannot
     * overflow: compare(5, 9) is -1 and compare(9, 9) is 0.
     */
    public static final int compare(long left, long right) {
        if (left == right) {
            return 0;
        }
        if (left < right) {
            return -1;
        }
        return 1;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof DurationNs)) {
            return false;
        }
        return this.value == ((DurationNs) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DurationNs(value=" + this.value + ")";
    }
}
