/*
 * Describes a span of a URI by start offset and length, where a length of -1 means unbounded.
 * merge joins two spans of the same resolved URI when one ends exactly where the other begins.
 */
package unnamed;

public final class RangedUri {

    /**
     * Zero means not yet computed, so a hash that truly equals zero is recomputed on each call.
     */
    public int cachedHash;
    public final long length;
    public final String referenceUri;
    public final long start;

    public RangedUri(long start, long length, String referenceUri) {
        // A null reference is replaced so that equals and hashCode can always dereference the
        // field.
        if (referenceUri == null) {
            referenceUri = "";
        }
        this.start = start;
        this.length = length;
        this.referenceUri = referenceUri;
    }

    public final RangedUri merge(RangedUri other, String baseUri) {
        String resolvedUri = UriResolver.resolve(baseUri, this.referenceUri);

        if (other != null) {
            long otherLength = other.length;
            String otherResolved = UriResolver.resolve(baseUri, other.referenceUri);
            if (resolvedUri.equals(otherResolved)) {
                long thisLength = this.length;
                long thisStart = this.start;

                // This span must be bounded to have an end. Example: this span 0+100 and other
                // 100+50 merge to start 0, length 150; if other's length is -1, the merged length
                // is -1.
                if (thisLength != -1 && thisStart + thisLength == other.start) {
                    return new RangedUri(thisStart, otherLength != -1 ? thisLength + otherLength : -1, resolvedUri);
                }

                // Mirror case where other comes first. The result carries the resolved URI rather
                // than the raw reference.
                if (otherLength != -1 && other.start + otherLength == thisStart) {
                    return new RangedUri(other.start, thisLength != -1 ? otherLength + thisLength : -1, resolvedUri);
                }
            }
        }

        // Returns null when other is null, the resolved URIs differ, or the spans do not touch.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && RangedUri.class == obj.getClass()) {
                RangedUri other = (RangedUri) obj;
                return this.start == other.start &&
                       this.length == other.length &&
                       this.referenceUri.equals(other.referenceUri);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            // The long fields are cast to int, which keeps only their low 32 bits.
            int h = (((527 + (int) this.start) * 31 + (int) this.length) * 31) + this.referenceUri.hashCode();
            this.cachedHash = h;
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RangedUri(referenceUri=");
        sb.append(this.referenceUri);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", length=");
        return ConfigUtils.appendLongAndClose(sb, this.length, ")");
    }
}
