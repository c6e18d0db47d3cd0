/*
 * Value object naming a Dart function and the bundle path that holds it, with an optional extra
 * path. Equality and hashing use only bundlePath and functionName, so two instances that differ
 * only in extraPath compare equal and hash alike.
 */
package unnamed;

public final class DartEntrypoint {
    public final String bundlePath;
    public final String extraPath;
    public final String functionName;

    /**
     * The two-argument form leaves extraPath null.
     */
    public DartEntrypoint(String bundlePath, String functionName) {
        this.bundlePath = bundlePath;
        this.extraPath = null;
        this.functionName = functionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DartEntrypoint.class != obj.getClass()) {
            return false;
        }
        DartEntrypoint dartEntrypoint = (DartEntrypoint) obj;
        // A null bundlePath on this instance, or a null functionName once the paths match, makes
        // equals throw NullPointerException.
        if (this.bundlePath.equals(dartEntrypoint.bundlePath)) {
            return this.functionName.equals(dartEntrypoint.functionName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same pair of fields as equals, combined with the usual multiplier 31, keeping hashCode
        // consistent with equality.
        return this.functionName.hashCode() + (this.bundlePath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DartEntrypoint( bundle path: ");
        sb.append(this.bundlePath);
        sb.append(", function: ");
        return ConfigUtils.concat(sb, this.functionName, " )");
    }

    public DartEntrypoint(String bundlePath, String extraPath, String functionName) {
        this.bundlePath = bundlePath;
        this.extraPath = extraPath;
        this.functionName = functionName;
    }
}
