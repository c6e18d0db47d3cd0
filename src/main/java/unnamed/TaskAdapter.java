package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a function as a Runnable: 2 for the head queue's deferred shows. */
public final class TaskAdapter implements Runnable {
    public final Object target;
    public final int kind;

    public TaskAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) throw new IllegalStateException("TaskAdapter kind " + kind);
        ((Function0) target).invoke();
    }
}
