package unnamed;

/** Set by a store update when it changed a head, so the caller cancels its notifications. */
public final class ChangeFlag {
    public boolean changed;
}
