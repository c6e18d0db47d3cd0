package unnamed;

import java.util.LinkedHashSet;

/** The open chat-head windows, keyed "taskId:contactId", and whether the last one has closed. */
public final class ActiveHeadSet {
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();
    public boolean allClosed = true;

    /** Forgets every window, as after an owner change. */
    public void clear() {
        keys.clear();
        allClosed = true;
    }
}
