package unnamed;

/** Stand-in for a library deferred release. */
public class DeferredRelease {
    public boolean requested;

    public void process() {}
}
