package unnamed;

/** Stand-in for a library coroutine body. */
public final class LaunchTask {
    public LaunchTask(ScopeOwner owner, Object continuation, int mode) {}
}
