package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a pending operation: its error callback, and the cleanup when it fails. */
public final class PendingOperation {
    public ErrorCallback onError;

    /** Marks the operation ended and drops what it held. */
    public static void cleanUp(AtomicBoolean ended, ObjectRef held, ResultHandle handle) {
        ended.set(true);
        held.element = null;
    }
}
