package unnamed;

/** Stand-in for Preconditions.checkState. */
public final class StateChecks {
    public static void checkState(String message, boolean state) {
        if (!state) throw new IllegalStateException(message);
    }
}
