package unnamed;

/** Stand-in for a library pending action: runs the action it holds. */
public class PendingAction {
    public Runnable action;

    public void perform() {
        if (action != null) action.run();
    }
}
