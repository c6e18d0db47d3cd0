package unnamed;

import java.util.HashSet;

/**
 * Starts active. The added and removed sets are null until assigned.
 */
public class SelectionState {
    public boolean active;
    public HashSet added;
    public HashSet removed;

    public SelectionState() {
        this.active = true;
    }
}
