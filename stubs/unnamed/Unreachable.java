package unnamed;

/** Kotlin's failure for a `when` with no matching branch. */
public final class Unreachable {
    public static void fail() {
        throw new ei2();
    }
}
