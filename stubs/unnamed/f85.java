package unnamed;

/** Stand-in for a type an ML Kit encoder writes, and an argument check. */
public final class f85 {
    public static void f(boolean ok) {
        Checks.checkArgument(ok);
    }
}
