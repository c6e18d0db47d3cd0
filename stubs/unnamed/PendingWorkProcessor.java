package unnamed;

/** Stand-in for a library work processor with pending and processing flags. */
public class PendingWorkProcessor {
    public boolean processing, pending;

    public void process() {
        processing = false;
    }
}
