package unnamed;

/** Stand-in for androidx's argument checks: throws IllegalArgumentException with the message. */
public final class ErrorReporter {
    public static void report(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
