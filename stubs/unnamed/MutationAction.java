package unnamed;

/** Stand-in for an action that hands a pruned item or queue to the survivor. */
public final class MutationAction implements Runnable {
    public final Object target;
    public final int mode;

    public MutationAction(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
