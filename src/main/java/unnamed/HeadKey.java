package unnamed;

/** One contact's head state revision, as handed out by MessageStateStore.requestMessage. */
public final class HeadKey {
    public final long revision;
    public final String id;
    public final boolean forced;

    public HeadKey(long revision, String id, boolean forced) {
        this.revision = revision;
        this.id = id;
        this.forced = forced;
    }
}
