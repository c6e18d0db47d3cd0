package unnamed;

/** Stand-in for a queue of actions: runs each posted action at once. */
public class ActionQueue {
    public void post(Runnable action) {
        action.run();
    }
}
