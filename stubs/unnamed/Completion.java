package unnamed;

/** Stand-in for a library completion signal: nothing waits on it here. */
public final class Completion {
    public static void signal() {}

    public static void complete(Object value) {}
}
