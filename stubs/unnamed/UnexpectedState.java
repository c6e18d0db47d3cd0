package unnamed;

/** Stand-in for the bundled libraries' unreachable-state failure. */
public final class UnexpectedState {
    public static void fail() {
        throw new IllegalStateException();
    }
}
