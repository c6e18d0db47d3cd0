package unnamed;

/** Stand-in for Kotlin's use { } closing: close, keeping the body's failure first. */
public final class Closeables {
    private Closeables() {}

    public static void closeFinally(AutoCloseable resource, Throwable cause) throws Exception {
        if (resource == null) return;
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
