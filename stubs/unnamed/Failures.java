package unnamed;

/** Stand-in for the bundled libraries' failure helper: builds the message and throws. */
public final class Failures {
    public static void fail(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            sb.append(p);
        }
        throw new IllegalArgumentException(sb.toString());
    }
}
