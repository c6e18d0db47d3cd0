package unnamed;

/** Stand-in for the bundled libraries' failure helper under another name. */
public final class LogUtil {
    public static void log(Object... parts) {
        Failures.fail(parts);
    }

    /** Kotlin's max() of an empty collection. */
    public static void onEmpty() {
        throw new java.util.NoSuchElementException();
    }
}
