package unnamed;

/** Stand-in for androidx's null checks: throws NullPointerException with the message. */
public final class Diagnostics {
    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
