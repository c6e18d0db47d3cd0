/*
 * Immutable holder of four version and extension strings with value semantics. equals and hashCode
 * both use all four fields, and toString lists them in declaration order.
 */
package unnamed;

public final class GraphicDeviceInfo {
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (obj == this) {
            return true;
        }
        if (obj instanceof GraphicDeviceInfo) {
            GraphicDeviceInfo graphicDeviceInfo = (GraphicDeviceInfo) obj;
            // Fields are dereferenced directly, so equals and hashCode expect all four to be
            // non-null. Comparison starts with glVersion and stops at the first mismatch.
            if (this.glVersion.equals(graphicDeviceInfo.glVersion)) {
                if (this.eglVersion.equals(graphicDeviceInfo.eglVersion) && this.glExtensions.equals(graphicDeviceInfo.glExtensions) && this.eglExtensions.equals(graphicDeviceInfo.eglExtensions)) {
                    same = true;
                } else {
                    same = false;
                }
                return same;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order. It starts from glVersion's hash XOR 1000003, then for each
        // later field multiplies by 1000003 and XORs in that field's hash. Because of this,
        // swapping two field values usually changes the result.
        return ((((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003) ^ this.glExtensions.hashCode()) * 1000003) ^ this.eglExtensions.hashCode();
    }

    @Override
    public final String toString() {
        return "GraphicDeviceInfo{glVersion=" + this.glVersion + ", eglVersion=" + this.eglVersion + ", glExtensions=" + this.glExtensions + ", eglExtensions=" + this.eglExtensions + "}";
    }
}
