package unnamed;

import java.util.ArrayList;

/** Stand-in for a library queue of pending actions, stopped while a blocker is set. */
public class PendingActionQueue {
    public final ArrayList<PendingAction> pendingActions = new ArrayList<>();
    public Object blocker;
}
