package unnamed;

/** Stand-in for a bundled error reporter. */
public final class pt2 {
    public static void n(String message) {
        Logger2.error(message);
    }
}
