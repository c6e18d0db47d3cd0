/*
 * Immutable successful load result holding the drawable, its request and metadata, with value
 * equality over all three and a matching hash.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class SuccessResult extends LoadResult {
    public final Drawable drawable;
    public final LoadRequest request;
    public final LoadMetadata metadata;

    public SuccessResult(Drawable drawable, LoadRequest request, LoadMetadata metadata) {
        // Fails at once with a NullPointerException when request is null.
        request.getClass();
        this.drawable = drawable;
        this.request = request;
        this.metadata = metadata;
    }

    @Override
    public final LoadRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        return this.drawable.equals(successResult.drawable) && ObjectUtil.areEqual(this.request, successResult.request) && this.metadata.equals(successResult.metadata);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes with multiplier 31 as (drawable * 31 + request) * 31 + metadata,
        // using the same three fields as equals.
        return this.metadata.hashCode() + ((this.request.hashCode() + (this.drawable.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SuccessResult(drawable=" + this.drawable + ", request=" + this.request + ", metadata=" + this.metadata + ")";
    }
}
