package unnamed;

/** Stand-in for androidx.core's LocusIdCompat, handed on to the platform LocusId. */
public final class LocusId {
    public final String id;

    public LocusId(String id) {
        this.id = id;
    }

    public android.content.LocusId toLocusId() {
        return new android.content.LocusId(id);
    }
}
